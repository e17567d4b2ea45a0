/*
 * Shows the coupon and lets the user change its type, its blocks and its outcomes. When the view
 * is created, the make-bet button is set to open the sheet, and three CouponViewModel flows
 * (state, one-off events, blocks) are collected while the view is at least started; after that the
 * coupon is priced. Each new state clears and rebuilds the outcome rows, total coefficient, change
 * text, promo code rows and type buttons. The blocks are then redrawn from the blocks flow's
 * current value, because block rows take their outcome names from the state. CouponScreen opens
 * this fragment for navigation.
 */
package org.melvorix.coupon.impl.coupon.presentation

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import couponrepositories.CouponBlock
import org.example.client.R
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.ui_common.CoefficientState
import org.welvavan.app.ApplicationLoader
import router.AppScreen

/**
 * The coupon (bet slip): the picked outcomes with their coefficients, the total coefficient and
 * its change, the promo codes it may be placed with, its type (a button for each type it may take)
 * and the blocks of a multi-single or condition coupon, and the button that opens the make-bet
 * sheet ([CouponMakeBetDialog]). Its view model comes from the app's coupon graph.
 */
class CouponFragment : Fragment(R.layout.fragment_coupon) {

    /**
     * Lazy, so the graph is first read once the fragment has a context. The cast needs the
     * application to be ApplicationLoader. The property is public because the make-bet sheet
     * reaches it through parentFragment to refresh the coupon after a bet.
     */
    val viewModel: CouponViewModel by lazy {
        val coupon = (requireContext().applicationContext as ApplicationLoader).couponFeature.component
        ViewModelProvider(this, coupon.viewModelFactory())[CouponViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<View>(R.id.coupon_make_bet).setOnClickListener {
            // Shown on childFragmentManager, so the sheet's parentFragment is this fragment, which
            // its placed() relies on.
            CouponMakeBetDialog().show(childFragmentManager, CouponMakeBetDialog.TAG)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it comes back.
            // The two StateFlows then deliver their latest values again, but the event flow does
            // not replay missed events.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.getState().collect { show(view, it) } }
                launch { viewModel.getEvents().collect { report(view, it) } }
                launch { viewModel.getBlocks().collect { showBlocks(view, it) } }
            }
        }
        // Runs on every view creation, including a return from the back stack. State is a
        // StateFlow, so collectors that start later still get the newest value.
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
        // Any state other than Content passes 0, which clears the type label and its buttons.
        showTypes(view, (state as? CouponState.Content)?.events?.size ?: 0)
        when (state) {
            is CouponState.Content -> {
                state.events.forEach { event ->
                    events.addView(TextView(view.context).apply { text = getString(R.string.coupon_event, event.name, event.coefView) })
                }
                coef.text = getString(R.string.coupon_total_coef, state.coef.toString())
                state.promoCodes.forEach { promo ->
                    promoCodes.addView(TextView(view.context).apply {
                        // Empty fields are dropped so that a promo row has no blank lines; each
                        // remaining field gets its own line.
                        text = listOf(promo.promoCode, promo.sum, promo.couponTypeInfo, promo.minCoef, promo.status).filter { it.isNotEmpty() }.joinToString("\n")
                    })
                }
                // An exhaustive when over the enum, so adding a CoefficientState value requires a
                // case here.
                change.text = when (state.coefState) {
                    CoefficientState.HIGHER -> getString(R.string.coupon_coef_higher)
                    CoefficientState.LOWER -> getString(R.string.coupon_coef_lower)
                    CoefficientState.BLOCKED -> getString(R.string.coupon_coef_blocked)
                    CoefficientState.SAME -> ""
                }
            }
            CouponState.Empty -> coef.text = getString(R.string.coupon_empty)
            is CouponState.Error -> coef.text = state.message
            // Loading leaves the fields as they were just cleared.
            CouponState.Loading -> Unit
        }
        // Redraws the blocks with the new outcome names, since the blocks flow itself may not emit
        // on a state change.
        showBlocks(view, viewModel.getBlocks().value)
    }

    private fun report(view: View, event: CouponEvent) {
        // Exhaustive over CouponEvent, so each new event type needs a message here.
        view.requireViewById<TextView>(R.id.coupon_message).text = when (event) {
            is CouponEvent.DeleteRefused -> getString(R.string.coupon_delete_refused)
        }
    }

    /** The coupon's type and a button for each type that its [count] outcomes may make (as many as the type holds). */
    private fun showTypes(view: View, count: Int) {
        val maxEventsCount = (requireContext().applicationContext as ApplicationLoader).couponFeature.component.getMaxEventsCountUseCase()
        // The label is shown only when the coupon has outcomes.
        view.requireViewById<TextView>(R.id.coupon_type).text = if (count == 0) "" else getString(R.string.coupon_type, viewModel.getCouponType().name)
        val types = view.requireViewById<LinearLayout>(R.id.coupon_types)
        types.removeAllViews()
        if (count == 0) return
        // SINGLE is offered only for exactly one outcome, and every other type only for two or
        // more. In both cases the count must fit that type's maximum. For example, 3 outcomes
        // offer each non-single type whose maximum is at least 3.
        CouponTypeModel.entries.filter { (it == CouponTypeModel.SINGLE) == (count == 1) && count <= maxEventsCount(it) }.forEach { type ->
            types.addView(Button(view.context).apply {
                text = type.name
                setOnClickListener { viewModel.setCouponType(type) }
            })
        }
    }

    /** The blocks of a multi-single or condition coupon: each outcome with a button to each other block and one to take it out. */
    private fun showBlocks(view: View, blocks: List<CouponBlock>) {
        val rows = view.requireViewById<LinearLayout>(R.id.coupon_blocks)
        rows.removeAllViews()
        // Names come from the current Content state; when there is none, or a game is missing from
        // it, the row falls back to the game id. A repeated gameId keeps the last name.
        val names = ((viewModel.getState().value as? CouponState.Content)?.events.orEmpty()).associate { it.gameId to it.name }
        blocks.forEach { block ->
            rows.addView(TextView(view.context).apply { text = getString(R.string.coupon_block, block.blockId + 1) })
            block.events.forEach { event ->
                rows.addView(LinearLayout(view.context).apply {
                    addView(TextView(view.context).apply { text = names[event.gameId] ?: event.gameId.toString() })
                    // One move button for each other block, so a lone block gets no move buttons.
                    blocks.filter { it.blockId != block.blockId }.forEach { other ->
                        addView(Button(view.context).apply {
                            text = getString(R.string.coupon_move_to_block, other.blockId + 1)
                            setOnClickListener { viewModel.moveEventToBlock(event.gameId, other.blockId) }
                        })
                    }
                    addView(Button(view.context).apply {
                        text = getString(R.string.coupon_remove_event)
                        // The view model may refuse this and emit DeleteRefused, which report()
                        // shows in the message line.
                        setOnClickListener { viewModel.removeEventFromBlock(event.gameId) }
                    })
                })
            }
        }
    }
}

/** The coupon screen that the app's deep links open; anyone may look at the coupon. */
class CouponScreen : AppScreen() {
    override fun createFragment(factory: FragmentFactory) = CouponFragment()

    /**
     * The coupon opens without a login.
     */
    override fun needAuth(): Boolean = false
}
