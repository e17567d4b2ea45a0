/*
 * Shows a day-express event list and copies its events into the coupon. loadData stores the events
 * and express flag, then emits mapped rows on eventsState. The add methods set replaceCoupon and
 * count the coupon's events on the IO dispatcher. expressHandler writes entries only when that
 * count is zero; otherwise it emits ShowCouponAlreadyAdded, and onConfirmReplaceCouponClicked can
 * then force the write.
 */
package org.melvorix.feature.dayexpress.impl.presentation.viewmodel

import resources.ResourceManager
import betevents.GetBetEventCountUseCase
import couponmapping.toCouponEntry
import itemmapping.toEventItem
import itemmapping.toExpressItem
import recycler.DiffableItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.melvorix.betting.core.coupon.models.CouponEntryFeature
import org.melvorix.ui_common.router.NavBarScreenTypes
import org.melvorix.ui_common.utils.flows.OneExecuteActionFlow
import org.melvorix.ui_common.utils.launchCatching
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import couponscenario.SetCouponScenario
import coroutines.CoroutineDispatchers
import router.NavBarRouter
import router.Router
import eventmodels.BetEvent
import expressmodels.ExpressEvent

class DayExpressDetailViewModel(
    private val router: Router,
    private val navBarRouter: NavBarRouter,
    private val getBetEventCountUseCase: GetBetEventCountUseCase,
    private val setCouponScenario: SetCouponScenario,
    private val dispatchers: CoroutineDispatchers,
    private val resourceManager: ResourceManager,
) : RxViewModel() {

    /**
     * Set by addEventsWithoutReplace or addEventsReplacingCoupon. After a write, true opens the
     * coupon screen instead of showing a confirmation.
     */
    private var replaceCoupon = false
    private var expressEnabled = false

    private val eventsState = MutableStateFlow<List<DiffableItem>>(emptyList())

    private val actions = OneExecuteActionFlow<ViewEvent>()
    fun getActions(): Flow<ViewEvent> = actions
    fun getEventsState(): Flow<List<DiffableItem>> = eventsState

    /**
     * Coupon entries are built from this list, so an add that runs before loadData sets it uses an
     * empty list.
     */
    private var events: List<BetEvent> = listOf()

    fun loadData(expressEvent: ExpressEvent) {
        viewModelScope.launchCatching(onError = { }, dispatcher = dispatchers.getDefault()) {
            expressEnabled = expressEvent.expressEnabled
            events = expressEvent.events
            // Only express items receive the index. For example, a typeId 707 event at position 2
            // gets index 2, and other events map from their extraInfo.
            eventsState.emit(expressEvent.events.mapIndexed { index, event ->
                if (event.typeId == 707L){
                    event.toExpressItem(index = index, resourceManager = resourceManager, sportId = event.sportId)
                }else{
                    event.toEventItem(event.extraInfo)

                }
            })
        }
    }

    fun openCoupon() {
        actions.send(ViewEvent.Dismiss)
        navBarRouter.selectScreen(NavBarScreenTypes.Coupon(), false)
        navBarRouter.openScreen(NavBarScreenTypes.Coupon())
    }

    fun addEventsToCoupon() {
        viewModelScope.launch(dispatchers.getIo()){
            val eventsCount = getBetEventCountUseCase().toLong()
            // A count of 0 writes the entries directly, and any other count leads to the
            // already-added prompt.
            expressHandler((eventsCount == 0L))
        }

    }

    private suspend fun expressHandler(force: Boolean) {
        if (force) {
            val betEventEntryList = events.map { it.toCouponEntry(expressEnabled) }
            val couponEntryFeature = CouponEntryFeature.DAY_EXPRESS
            // Takes the first nonzero groupId. For example, groups [0, 15, 20] give 15, while a
            // list with no nonzero groupId gives 0.
            val eventGroupId = events.firstOrNull { it.groupId != 0L }?.groupId ?: 0L

            setCouponScenario(betEventEntryList, couponEntryFeature, eventGroupId)

            // Uses replaceCoupon as last set by an add method, because the confirm path leaves it
            // unchanged.
            if (replaceCoupon) openCoupon() else actions.send(ViewEvent.ShowEventsAddedToCoupon)
        } else {
            actions.send(ViewEvent.ShowCouponAlreadyAdded)
        }
    }

    fun addEventsWithoutReplace() {
        replaceCoupon = false
        addEventsToCoupon()
    }

    fun addEventsReplacingCoupon() {
        replaceCoupon = true
        addEventsToCoupon()
    }

    fun onConfirmReplaceCouponClicked() {
        viewModelScope.launch(dispatchers.getIo()) {
          // Skips the count check and writes the entries even when the coupon already holds
          // events.
          expressHandler(true)
        }
    }

    sealed interface ViewEvent {
        data object Dismiss : ViewEvent
        data object ShowCouponAlreadyAdded : ViewEvent
        data object ShowEventsAddedToCoupon : ViewEvent
    }
}
