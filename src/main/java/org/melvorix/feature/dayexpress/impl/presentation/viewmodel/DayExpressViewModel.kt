package org.melvorix.feature.dayexpress.impl.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import delegate.DayExpressViewModelDelegate
import expressmodels.ExpressEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import models.DayExpressState
import org.melvorix.feature.dayexpress.impl.data.DayExpressRepository
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.launchSafe
import org.melvorix.ui_common.viewmodel.core.BaseDelegateViewModel

/**
 * The day express list: the live or pre-match expresses of the day from the back end, each of
 * which the user can put on the coupon through the [dayExpress] delegate.
 */
class DayExpressViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: DayExpressRepository,
    private val dispatchers: CoroutineDispatchers,
    private val errorHandler: ErrorHandler,
    private val dayExpress: DayExpressViewModelDelegate,
) : BaseDelegateViewModel(savedStateHandle, listOf(dayExpress)) {

    private val expresses = MutableStateFlow<List<ExpressEvent>>(emptyList())

    fun observeExpresses(): StateFlow<List<ExpressEvent>> = expresses.asStateFlow()

    /** Where the express last chosen stands on its way to the coupon. */
    fun observeDayExpressState(): Flow<DayExpressState> = dayExpress.stateFlow

    private var loading: Job? = null

    /** Loads the live ([live]) or the pre-match expresses; a load still running for the other list is dropped. */
    fun load(live: Boolean) {
        loading?.cancel()
        loading = viewModelScope.launchSafe({ errorHandler.handleError(it) }) {
            expresses.value = withContext(dispatchers.io()) { repository.getExpresses(live) }
        }
    }

    /** Puts [express] on the coupon, or, when the coupon holds events, waits for [onReplaceConfirmed]. */
    fun onAddToCouponClicked(express: ExpressEvent) {
        dayExpress.onExpressEventAdded(express)
        dayExpress.onAddExpressEventsToCouponClick(express)
    }

    fun onReplaceConfirmed() = dayExpress.replaceCouponEvents()

    fun onOpenCouponClicked() = dayExpress.openCoupon()
}
