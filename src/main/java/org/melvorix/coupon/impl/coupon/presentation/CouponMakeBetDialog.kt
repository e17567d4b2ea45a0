/*
 * Places the coupon as a bet from a dialog sheet that uses three view models from the coupon
 * graph. The sheet view model reprices the coupon and reports how its coefficient moved. The
 * simple view model previews the tax on a stake and places the stake, and the promo view model
 * places the coupon with a promo code. onViewCreated wires the inputs and buttons to them,
 * collects the sheet state, the tax and both event flows into the views, and reprices only on
 * first creation. A placed bet from either path refreshes the parent CouponFragment's view model
 * through placed().
 */
package org.melvorix.coupon.impl.coupon.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import makebet.MakeBetError
import org.example.client.R
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.CouponMakeBetState
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.CouponMakeBetViewModel
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.MakeBetPromoViewModel
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.MakeBetSimpleViewModel
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.PromoBetEvent
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.SimpleBetEvent
import org.welvavan.app.ApplicationLoader

/**
 * The coupon's make-bet sheet, opened by the coupon screen's make-bet button: the coupon priced
 * again with how its coefficient moved (a move to confirm is accepted by its button), a stake with
 * the tax on its win and the button that places it, and a promo code that places it instead. A
 * placed bet empties the coupon, which the coupon screen then shows. Its view models come from the
 * app's coupon graph.
 */
class CouponMakeBetDialog : DialogFragment(R.layout.dialog_coupon_make_bet) {
    /**
     * A getter, so the graph is read on each access; it needs the dialog to be attached.
     */
    private val coupon get() = (requireContext().applicationContext as ApplicationLoader).couponFeature.component

    /**
     * Scoped to this dialog through ViewModelProvider(this), so it lives and dies with the sheet
     * and survives its recreation.
     */
    val sheetViewModel: CouponMakeBetViewModel by lazy { ViewModelProvider(this, coupon.viewModelFactory())[CouponMakeBetViewModel::class.java] }
    private val simpleViewModel: MakeBetSimpleViewModel by lazy {
        ViewModelProvider(this, coupon.makeBetSimpleViewModelFactory())[MakeBetSimpleViewModel::class.java]
    }
    private val promoViewModel: MakeBetPromoViewModel by lazy { ViewModelProvider(this, coupon.viewModelFactory())[MakeBetPromoViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sum = view.requireViewById<EditText>(R.id.make_bet_sheet_sum)
        val message = view.requireViewById<TextView>(R.id.make_bet_sheet_message)
        // Every edit previews the tax. Empty or unparseable text counts as 0.0.
        sum.doAfterTextChanged { simpleViewModel.previewTax(it.toString().toDoubleOrNull() ?: 0.0) }
        view.requireViewById<View>(R.id.make_bet_sheet_accept).setOnClickListener { sheetViewModel.acceptChanges() }
        view.requireViewById<View>(R.id.make_bet_sheet_place).setOnClickListener {
            // When the state is not Content, the sheet assumes a change is awaiting confirmation.
            // The stake is then sent with approved = false, while Content with confirmChange false
            // sends approved = true.
            val confirm = (sheetViewModel.getState().value as? CouponMakeBetState.Content)?.confirmChange ?: true
            simpleViewModel.makeBet(sum.text.toString().toDoubleOrNull() ?: 0.0, approved = !confirm)
        }
        view.requireViewById<View>(R.id.make_bet_sheet_promo_place).setOnClickListener {
            promoViewModel.makeBet(view.requireViewById<EditText>(R.id.make_bet_sheet_promo).text.toString())
        }
        // These collectors run on the view lifecycle scope without repeatOnLifecycle, so they keep
        // collecting until the view is destroyed, even while the sheet is stopped.
        viewLifecycleOwner.lifecycleScope.launch { sheetViewModel.getState().collect { show(view, it) } }
        viewLifecycleOwner.lifecycleScope.launch {
            simpleViewModel.getTax().collect { tax ->
                view.requireViewById<TextView>(R.id.make_bet_sheet_tax).text =
                    tax?.let { getString(R.string.coupon_tax, it.tax.toString(), it.taxPercent.toString(), it.resultAmount.toString()) }.orEmpty()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            simpleViewModel.getEvents().collect { event ->
                message.text = when (event) {
                    is SimpleBetEvent.SumErrors -> event.errors.joinToString("\n") {
                        // Exhaustive over MakeBetError, so each new limit error needs a message
                        // here.
                        when (it) {
                            is MakeBetError.MinSum -> getString(R.string.coupon_min_sum, it.limit.toString())
                            is MakeBetError.MaxSum -> getString(R.string.coupon_max_sum, it.limit.toString())
                        }
                    }
                    is SimpleBetEvent.Placed -> placed(event.betIds.joinToString(", "), event.balance)
                    is SimpleBetEvent.Refused -> event.message
                }
            }
        }
        // Simple and promo results write to the same message view, and the latest one stays.
        viewLifecycleOwner.lifecycleScope.launch {
            promoViewModel.getEvents().collect { event ->
                message.text = when (event) {
                    is PromoBetEvent.Placed -> placed(event.betId, event.balance)
                    is PromoBetEvent.Refused -> event.message
                }
            }
        }
        // savedInstanceState is null only on first creation. After recreation the sheet view model
        // keeps its state, so the coupon is not priced again.
        if (savedInstanceState == null) sheetViewModel.update()
    }

    private fun show(view: View, state: CouponMakeBetState) {
        val coef = view.requireViewById<TextView>(R.id.make_bet_sheet_coef)
        val change = view.requireViewById<TextView>(R.id.make_bet_sheet_change)
        // The accept and place buttons below are enabled or visible only for Content; loading and
        // error hide or disable them.
        val content = state as? CouponMakeBetState.Content
        coef.text = when (state) {
            is CouponMakeBetState.Content -> getString(R.string.coupon_total_coef, state.coefText)
            is CouponMakeBetState.Error -> state.message
            CouponMakeBetState.Loading -> ""
        }
        change.text = content?.changeMessage.orEmpty()
        // The accept button is shown only while a coefficient move awaits confirmation.
        view.requireViewById<View>(R.id.make_bet_sheet_accept).isVisible = content?.confirmChange == true
        // A bet can be placed only when the priced state allows it.
        view.requireViewById<View>(R.id.make_bet_sheet_place).isEnabled = content?.canBet == true
    }

    /** Says the bets [betIds] were placed, and shows the coupon they emptied. */
    private fun placed(betIds: String, balance: Double): String {
        (parentFragment as? CouponFragment)?.viewModel?.update()
        // Receives the bet ids already joined with commas, and the new balance as plain Double
        // text.
        return getString(R.string.coupon_bet_placed, betIds, balance.toString())
    }

    companion object {
        /**
         * The tag under which the coupon screen adds the sheet to its child fragment manager.
         */
        const val TAG = "CouponMakeBetDialog"
    }
}
