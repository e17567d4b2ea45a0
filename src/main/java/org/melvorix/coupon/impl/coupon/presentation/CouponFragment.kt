package org.melvorix.coupon.impl.coupon.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import makebet.MakeBetError
import org.example.client.R
import org.melvorix.ui_common.CoefficientState
import org.welvavan.app.ApplicationLoader
import router.AppScreen

/**
 * The coupon (bet slip): the picked outcomes with their coefficients, the total coefficient and
 * its change, a stake field with the tax on its win and the button that places it. Its view model
 * comes from the app's coupon graph.
 */
class CouponFragment : Fragment(R.layout.fragment_coupon) {

    val viewModel: CouponViewModel by lazy {
        val coupon = (requireContext().applicationContext as ApplicationLoader).couponFeature.component
        ViewModelProvider(this, coupon.viewModelFactory())[CouponViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sum = view.requireViewById<EditText>(R.id.coupon_sum)
        sum.doAfterTextChanged { viewModel.previewTax(it.toString().toDoubleOrNull() ?: 0.0) }
        view.requireViewById<View>(R.id.coupon_make_bet).setOnClickListener {
            viewModel.makeBet(sum.text.toString().toDoubleOrNull() ?: 0.0)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.getState().collect { show(view, it) } }
                launch { viewModel.getEvents().collect { report(view, it) } }
                launch {
                    viewModel.getTax().collect { tax ->
                        view.requireViewById<TextView>(R.id.coupon_tax).text =
                            tax?.let { getString(R.string.coupon_tax, it.tax.toString(), it.taxPercent.toString(), it.resultAmount.toString()) }.orEmpty()
                    }
                }
            }
        }
        viewModel.update()
    }

    private fun show(view: View, state: CouponState) {
        val events = view.requireViewById<LinearLayout>(R.id.coupon_events)
        val coef = view.requireViewById<TextView>(R.id.coupon_coef)
        val change = view.requireViewById<TextView>(R.id.coupon_coef_change)
        val promoCodes = view.requireViewById<LinearLayout>(R.id.coupon_promo_codes)
        events.removeAllViews()
        promoCodes.removeAllViews()
        coef.text = ""
        change.text = ""
        when (state) {
            is CouponState.Content -> {
                state.events.forEach { event ->
                    events.addView(TextView(view.context).apply { text = getString(R.string.coupon_event, event.name, event.coefView) })
                }
                coef.text = getString(R.string.coupon_total_coef, state.coef.toString())
                state.promoCodes.forEach { promo ->
                    promoCodes.addView(TextView(view.context).apply {
                        text = listOf(promo.promoCode, promo.sum, promo.couponTypeInfo, promo.minCoef, promo.status).filter { it.isNotEmpty() }.joinToString("\n")
                    })
                }
                change.text = when (state.coefState) {
                    CoefficientState.HIGHER -> getString(R.string.coupon_coef_higher)
                    CoefficientState.LOWER -> getString(R.string.coupon_coef_lower)
                    CoefficientState.BLOCKED -> getString(R.string.coupon_coef_blocked)
                    CoefficientState.SAME -> ""
                }
            }
            CouponState.Empty -> coef.text = getString(R.string.coupon_empty)
            is CouponState.Error -> coef.text = state.message
            CouponState.Loading -> Unit
        }
    }

    private fun report(view: View, event: CouponEvent) {
        view.requireViewById<TextView>(R.id.coupon_message).text = when (event) {
            is CouponEvent.SumErrors -> event.errors.joinToString("\n") {
                when (it) {
                    is MakeBetError.MinSum -> getString(R.string.coupon_min_sum, it.limit.toString())
                    is MakeBetError.MaxSum -> getString(R.string.coupon_max_sum, it.limit.toString())
                }
            }
            is CouponEvent.BetPlaced -> getString(R.string.coupon_bet_placed, event.betId, event.balance.toString())
            is CouponEvent.BetRefused -> event.message
            is CouponEvent.DeleteRefused -> getString(R.string.coupon_delete_refused)
        }
    }
}

/** The coupon screen that the app's deep links open; anyone may look at the coupon. */
class CouponScreen : AppScreen() {
    override fun createFragment(factory: FragmentFactory) = CouponFragment()

    override fun needAuth(): Boolean = false
}
