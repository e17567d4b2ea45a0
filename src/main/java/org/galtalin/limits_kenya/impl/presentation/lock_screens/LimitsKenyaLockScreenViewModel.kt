/*
 * Decides once, when created, whether its group is locked. The state goes from Loading to Locked
 * with a message, or to Unlocked. On failure it stays Loading while errorHandler gets the error.
 */
package org.galtalin.limits_kenya.impl.presentation.lock_screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.example.client.R
import org.galtalin.limits_kenya.api.domain.LimitGroupEnum
import org.galtalin.limits_kenya.impl.domain.usecases.LimitsUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.launchCatching
import resources.ResourceManager
import router.Router

/** The lock screen of a limit group: locked while the group's limit is used up, with why. */
class LimitsKenyaLockScreenViewModel(
    private val limitGroup: LimitGroupEnum,
    private val limitsUseCase: LimitsUseCase,
    private val router: Router,
    private val resourceManager: ResourceManager,
    private val dispatchers: CoroutineDispatchers,
    private val errorHandler: ErrorHandler,
) : ViewModel() {
    private val state = MutableStateFlow<State>(State.Loading)

    init {
        viewModelScope.launchCatching({ errorHandler.handleError(it) }, dispatchers.io) {
            // Uses the repository's kept limits if any were loaded, else loads them; it throws if
            // the list has no limit of this group.
            val limit = limitsUseCase.getLimit(limitGroup)
            state.value = if (limit.isReached) {
                // The message is formatted with the group's daily limit, e.g. a limit of 50.0 with
                // 50.0 spent gives Locked with 50.0 in its text.
                State.Locked(resourceManager.getString(R.string.limits_kenya_locked, limit.limit ?: 0.0))
            } else {
                State.Unlocked
            }
        }
    }

    fun getState(): StateFlow<State> = state

    fun onCloseClick() = router.exit()

    sealed interface State {
        data object Loading : State
        data class Locked(val message: String) : State
        data object Unlocked : State
    }
}
