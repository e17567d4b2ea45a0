/*
 * Merges the refresh state with the active, available and history task streams into one
 * DailyTasksHistoryState. combine waits until all four flows have emitted, then recomputes on each
 * new value. The refresh state alone chooses the outcome, and the three task lists are passed
 * through only on Success.
 */
package org.galtalin.aggregator.daily_tasks.impl.domain.scenario

import usecases.CancelAutoBetUseCase
import usecases.GameAdvancedUiState
import usecases.GetActiveTasksStreamUseCase
import usecases.GetHistoryTasksStreamUseCase
import history.DailyTasksHistoryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import models.DailyTaskRefreshState

class GetDailyTasksHistoryWrapperScenario(
    private val getActiveTasksStreamUseCase: GetActiveTasksStreamUseCase,
    private val getAvailableTasksStreamUseCase: CancelAutoBetUseCase,
    private val getHistoryTasksStreamUseCase: GetHistoryTasksStreamUseCase,
    private val getDailyTaskRefreshStateUseCase: GameAdvancedUiState,
) {

    operator fun invoke(): Flow<DailyTasksHistoryState> {
        return combine(
            getDailyTaskRefreshStateUseCase(),
            getActiveTasksStreamUseCase(),
            getAvailableTasksStreamUseCase(),
            getHistoryTasksStreamUseCase(),
        ) { taskRefreshState, activePromoCodes, availablePromoCodes, scenarioResult ->

            when (taskRefreshState) {
                // While loading, the lists already emitted are dropped rather than shown.
                DailyTaskRefreshState.Loading -> {
                    DailyTasksHistoryState.Loading
                }
                DailyTaskRefreshState.Success -> {
                    DailyTasksHistoryState.Content(
                        availablePromoCodes = availablePromoCodes,
                        activePromoCodes = activePromoCodes,
                        tasksHistory = scenarioResult,
                    )
                }
                else -> {
                    // Any refresh state other than Loading or Success, such as Unavailable or
                    // Error, maps to Error.
                    DailyTasksHistoryState.Error
                }
            }
        }
    }
}
