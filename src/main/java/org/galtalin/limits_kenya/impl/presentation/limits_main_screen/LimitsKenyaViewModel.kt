/*
 * Holds the limits screen's state and its actions. The state starts at Loading, then becomes
 * Content from the repository's list, or Error when the load fails. A failed load is retried by
 * the error view's button or by the network coming back. Setting a limit swaps in the list the
 * back end returns, and a failure leaves the current state alone.
 */
package org.galtalin.limits_kenya.impl.presentation.limits_main_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.melvorix.uikit.components.lottie.LottieConfig
import lottie.LottieConfigurator
import org.example.client.R
import org.galtalin.limits_kenya.api.domain.LimitGroupEnum
import org.galtalin.limits_kenya.impl.domain.usecases.GetLimitsUseCase
import org.galtalin.limits_kenya.impl.domain.usecases.LimitModel
import org.galtalin.limits_kenya.impl.domain.usecases.LimitsRepository
import org.galtalin.limits_kenya.impl.presentation.LimitsKenyaScreens
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchCatching
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import resources.ResourceManager
import router.Router

/**
 * The limits screen: it lists the user's limits, sets one, opens the lock screen of a limit
 * that is used up and the self-exclusion screen. It loads again when the network comes back after a failed load.
 */
class LimitsKenyaViewModel(
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val lottieConfigurator: LottieConfigurator,
    private val getLimitsUseCase: GetLimitsUseCase,
    private val limitsRepository: LimitsRepository,
    private val router: Router,
    connectionObserver: ConnectionObserver,
    private val resourceManager: ResourceManager,
    private val dispatchers: CoroutineDispatchers,
    private val errorHandler: ErrorHandler,
) : ViewModel() {
    private val state = MutableStateFlow<State>(State.Loading)

    init {
        // Reloads only when the connection turns on while the screen shows an error; a reconnect
        // during Loading or Content is ignored.
        connectionObserver.connectionChanges()
            .filter { connected -> connected && state.value is State.Error }
            .onEach { loadLimits() }
            .launchIn(viewModelScope)
        loadLimits()
    }

    fun getState(): StateFlow<State> = state

    fun loadLimits() {
        // Set before the coroutine starts, so the screen clears at once and a reconnect during
        // this load does not pass the Error filter.
        state.value = State.Loading
        // A thrown error goes to showError, which turns the state into Error.
        viewModelScope.launchCatching(::showError, dispatchers.io) {
            state.value = content(getLimitsUseCase().limits)
        }
    }

    /** Sets the daily limit of [group] to [limit]; a refused change is shown and the limits stay as they were. */
    fun onLimitSet(group: LimitGroupEnum, limit: Double) {
        viewModelScope.launchCatching({ errorHandler.handleError(it) }, dispatchers.io) {
            // No Loading here, so the old list stays while the request runs; the repository also
            // keeps the answer, so the lock screen later reads the new limits.
            state.value = content(limitsRepository.setLimit(group, limit).limits)
        }
    }

    /** Opens the lock screen of [group]. */
    fun onLockedLimitClick(group: LimitGroupEnum) {
        router.navigateTo(LimitsKenyaScreens.LockScreen(group))
    }

    /** Opens the self-exclusion screen. */
    fun onSelfExcludeClick() {
        router.navigateTo(LimitsKenyaScreens.SelfExclude())
    }

    fun onBackPressed() = router.exit()

    /**
     * Builds each line from its limit: a limit of 100.0 with 40.0 spent fills
     * limits_kenya_limit_value with 100.0 and 40.0, while a null limit gives
     * limits_kenya_no_limit; featureEnabled is read from the remote config on every build.
     */
    private fun content(limits: List<LimitModel>) = State.Content(
        limits = limits.map { limit ->
            LimitUiModel(
                limit,
                limit.limit?.let { resourceManager.getString(R.string.limits_kenya_limit_value, it, limit.spent) }
                    ?: resourceManager.getString(R.string.limits_kenya_no_limit),
            )
        },
        featureEnabled = getRemoteConfigUseCase().isEnabled(),
    )

    private fun showError(throwable: Throwable) {
        // The retry action of the error view is loadLimits, so its button reloads the list.
        state.value = State.Error(
            lottieConfigurator.getLottieConfig(LottieSet.ERROR, R.string.data_retrieval_error, R.string.try_again_text, ::loadLimits),
        )
        errorHandler.handleError(throwable)
    }

    /** A limit as listed, with its [text]. */
    data class LimitUiModel(val limit: LimitModel, val text: String)

    sealed interface State {
        data object Loading : State
        data class Content(val limits: List<LimitUiModel>, val featureEnabled: Boolean) : State
        data class Error(val config: LottieConfig) : State
    }
}
