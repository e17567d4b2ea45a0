/*
 * Backs the timeout self-limit screen with three streams: the chosen limit period, a loading flag
 * and one-shot error events. The selection starts from the saved state handle, or the day default
 * if none is saved. Each change is written back, so it is restored when the view model is
 * recreated. Confirming sends the selected limit's id with the timeout type to the use case and
 * raises the loading flag. A non-empty result leads to a delayed exit, while an empty result or a
 * thrown error becomes an error event.
 */
package org.melvorix.responsible_game.impl.presentation.limits.timeout

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melvorix.onexcore.data.model.ServerException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import router.Router
import org.melvorix.responsible_game.impl.domain.models.LimitTypeEnum
import org.melvorix.responsible_game.impl.domain.usecase.limits.SetLimitsUseCase
import org.melvorix.responsible_game.impl.presentation.limits.selflimits.SelfLimitUiEnum
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.flows.OneExecuteActionFlow
import org.melvorix.ui_common.utils.launchSafe
import org.melvorix.ui_common.viewmodel.core.RxViewModel

class TimeoutViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val router: Router,
    private val setLimitsUseCase: SetLimitsUseCase,
    private val errorHandler: ErrorHandler,
) : RxViewModel() {

    private val loadingState = MutableStateFlow(false)

    private val selectedLimit: MutableStateFlow<SelfLimitUiEnum> = MutableStateFlow(
        savedStateHandle.get<SelfLimitUiEnum>(CURRENT_SELECTED_LIMIT_BUNDLE_KEY) ?: DEFAULT_LIMIT
    )

    /**
     * Buffers a single event; if a new event arrives before the old one is collected, the older
     * one is dropped.
     */
    private val events = OneExecuteActionFlow<Event>(1, BufferOverflow.DROP_OLDEST)

    private fun emitError(error: Event) {
        viewModelScope.launchSafe({ it.printStackTrace() }) {
            events.send(error)
        }
    }

    fun observeEvents(): SharedFlow<Event> = events
    fun observeSelectedLimit(): StateFlow<SelfLimitUiEnum> = selectedLimit.asStateFlow()
    fun observeLoadingState(): StateFlow<Boolean> = loadingState.asStateFlow()

    fun onBackClicked() = router.exit()

    fun onConfirmationDialogOkClicked() {
        viewModelScope.launchSafe(
            { handleError(it) },
            { hideLoading() },
        ) {
            loadingState.emit(true)
            val limitId = selectedLimit.value.id
            val limitType = LimitTypeEnum.TIMEOUT
            val isSuccess = setLimitsUseCase(limitId, limitType)
            // An empty result from the use case counts as failure and produces a generic error
            // instead of leaving the screen.
            if (isSuccess.isEmpty()) {
                emitError(Event.GenericError)
            } else {
                // Waits 3500 ms after a successful call before closing the screen.
                delay(3500)
                router.exit()
            }
        }
    }

    fun selectLimit(limitEnumId: Int) {
        selectedLimit.update {
            // The argument is used as an ordinal index into the enum values, so any value below
            // zero or at least the number of constants throws inside update.
            val newValue = SelfLimitUiEnum.values()[limitEnumId]
            savedStateHandle[CURRENT_SELECTED_LIMIT_BUNDLE_KEY] = newValue
            newValue
        }
    }

    private fun handleError(throwable: Throwable) = errorHandler.handleError(throwable) { t, message ->
        t.printStackTrace()
        // Only server exceptions pass the handler's message to the UI; every other throwable
        // becomes the generic error.
        if (t is ServerException) {
            emitError(Event.Error(message))
        } else {
            emitError(Event.GenericError)
        }
    }

    private fun hideLoading() {
        loadingState.value = false
    }

    companion object {
        private const val CURRENT_SELECTED_LIMIT_BUNDLE_KEY = "CURRENT_SELECTED_LIMIT_BUNDLE_KEY"
        private val DEFAULT_LIMIT = SelfLimitUiEnum.DAY
    }

    sealed interface Event {
        object GenericError : Event
        data class Error(val message: String) : Event
    }
}
