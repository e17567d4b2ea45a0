/*
 * Builds a stream that tells whether to offer daily task onboarding. invoke combines the refresh
 * state, available tasks and login state, and re-evaluates whenever any of them emits. Checks run
 * in order: a logged-out user, an already-shown dialog or a disabled flag gives Content(false)
 * before the refresh state is looked at. An Unavailable or Error refresh then gives Unavailable;
 * otherwise the result is true only if some enabled task still has status NONE.
 */
package org.galtalin.aggregator.daily_tasks.impl.domain.scenario

import usecases.CancelAutoBetUseCase
import usecases.GameAdvancedUiState
import usecases.GetDailyTaskDialogShownUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import models.DailyTaskOnboardingState
import models.DailyTaskRefreshState
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.galtalin.aggregator.daily_tasks.api.domain.model.TaskStatus
import scenarios.GetDailyTaskOnboardingStreamScenario
import authorization.ObserveLoginStateUseCase

class GetDailyTaskOnboardingStreamScenarioImpl(
    private val getDailyTaskDialogShownUseCase: GetDailyTaskDialogShownUseCase,
    private val observeLoginStateUseCase: ObserveLoginStateUseCase,
    private val getAvailableTasksStreamUseCase: CancelAutoBetUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val getDailyTaskRefreshStateUseCase: GameAdvancedUiState,
) : GetDailyTaskOnboardingStreamScenario {

    override operator fun invoke(): Flow<DailyTaskOnboardingState> {
        // The flag is captured when invoke runs and is not re-read on later emissions.
        val remoteConfig = getRemoteConfigUseCase()
        val hasAggregatorPlayerTasks = remoteConfig.hasAggregatorPlayerTasks

        return combine(
            getDailyTaskRefreshStateUseCase(),
            getAvailableTasksStreamUseCase(),
            observeLoginStateUseCase(),
        ) { state, tasks, loginState ->
            if (!loginState.isAuthorized || getDailyTaskDialogShownUseCase() || !hasAggregatorPlayerTasks) return@combine DailyTaskOnboardingState.Content(false)
            if (state is DailyTaskRefreshState.Unavailable || state is DailyTaskRefreshState.Error) return@combine DailyTaskOnboardingState.Unavailable
            DailyTaskOnboardingState.Content(tasks.any { it.status == TaskStatus.NONE && it.isEnabled })
        }.catch {
            // Any upstream failure ends the stream with a single Content(false) instead of passing
            // the error on.
            emit(DailyTaskOnboardingState.Content(false))
        }
    }
}
