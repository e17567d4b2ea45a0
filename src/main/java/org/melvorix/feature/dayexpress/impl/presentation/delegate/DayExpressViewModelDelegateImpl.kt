/*
 * Runs the day-express flow for a view model through one state flow. Showing an express moves the
 * state from Idle to EventAdded. On the add click, the express's events go to the coupon
 * (Finished), or they are stored and MaxReached is reported. replaceCouponEvents writes the stored
 * events, so it needs the MaxReached path to have run first, and resetState returns the state to
 * Idle. The count check and coupon writes run in coroutines on the io dispatcher in the view
 * model's scope.
 */
package org.melvorix.feature.dayexpress.impl.presentation.delegate

import androidx.lifecycle.viewModelScope
import mapper.map
import betevents.GetBetEventCountUseCase
import couponscenario.SetCouponScenario
import coroutines.CoroutineDispatchers
import appanalytics.AnalyticsService
import router.NavBarRouter
import eventmodels.BetEvent
import delegate.DayExpressViewModelDelegate
import models.DayExpressState
import expressmodels.ExpressEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.melvorix.betting.core.coupon.models.CouponEntryFeature
import org.melvorix.ui_common.router.NavBarScreenTypes

class DayExpressViewModelDelegateImpl(
    private val rootRouterHolder: AnalyticsService,
    private val getBetEventCountUseCase: GetBetEventCountUseCase,
    private val setCouponScenario: SetCouponScenario,
    private val dispatchers: CoroutineDispatchers,
    private val navBarRouter: NavBarRouter,
) : DayExpressViewModelDelegate() {

    /**
     * Starts at Idle; stateFlow exposes it to observers only as a read-only Flow.
     */
    private val state = MutableStateFlow<DayExpressState>(DayExpressState.Idle)

    /**
     * Set only in the MaxReached branch, so a replace before that passes an empty list with
     * groupId 0.
     */
    private var couponEvents: List<BetEvent> = emptyList()
    private var couponExpressEnabled = false

    override val stateFlow: Flow<DayExpressState>
        get() = state

    override fun onExpressEventAdded(expressEvent: ExpressEvent) {
        state.value = DayExpressState.EventAdded(expressEvent)
    }

    override fun onAddExpressEventsToCouponClick(expressEvent: ExpressEvent) {
        viewModel().viewModelScope.launch(dispatchers.io) {
            // Events go straight to the coupon only when it is empty; otherwise they are kept for a later replace.
            val mayAdd = getBetEventCountUseCase() == 0
            // The count result is handed to a second coroutine, which chooses the branch.
            viewModel().viewModelScope.launch(dispatchers.io) {
                if (mayAdd.not()) {
                    // The events and their flag are stored together so a later replace maps them
                    // the same way.
                    couponEvents = expressEvent.events; couponExpressEnabled = expressEvent.expressEnabled
                    state.value = DayExpressState.MaxReached
                } else {
                    val couponEntries = expressEvent.events.map { betEvent ->
                        betEvent.map(expressEvent.expressEnabled)
                    }
                    // Group id is the first non-zero one: ids [0, 7, 9] give 7, and all zeros or
                    // no events give 0.
                    setCouponScenario(
                        entries = couponEntries,
                        feature = CouponEntryFeature.DAY_EXPRESS,
                        groupId = expressEvent.events.firstOrNull { it.groupId != 0L }?.groupId ?: 0L
                    )

                    state.value = DayExpressState.Finished
                }
            }
        }
    }

    override fun openCoupon() {
        navBarRouter.navigate(NavBarScreenTypes.Coupon())
    }

    override fun replaceCouponEvents() {
        viewModel().viewModelScope.launch(dispatchers.io) {
            // Reuses the express flag stored with the events.
            val isLive = couponExpressEnabled
            val couponEntries = couponEvents.map { betEvent ->
                betEvent.map(isLive)
            }
            setCouponScenario(
                entries = couponEntries,
                feature = CouponEntryFeature.DAY_EXPRESS,
                groupId = couponEvents.firstOrNull { it.groupId != 0L }?.groupId ?: 0L
            )
            state.value = DayExpressState.Finished
        }
    }

    /**
     * A StateFlow skips a value equal to its current one, so resetting lets a repeated MaxReached
     * or Finished reach observers again.
     */
    override fun resetState() {
        state.value = DayExpressState.Idle
    }
}
