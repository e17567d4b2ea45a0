package usecases

import datasource.DailyTasksLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import models.AvailableTaskModel
import models.DailyTaskRefreshState
import models.HistoryTaskModel
import repository.DailyTasksRepository
import states.DailyTasksState

/** The daily tasks the user may take, after each change; empty before any load. (The name is the callers'.) */
class CancelAutoBetUseCase(private val localDataSource: DailyTasksLocalDataSource) {
    operator fun invoke(): Flow<List<AvailableTaskModel>> = localDataSource.getAvailableTasks().map { it.orEmpty() }
}

/** The daily tasks the user took, after each change; empty before any load. */
class GetActiveTasksStreamUseCase(private val localDataSource: DailyTasksLocalDataSource) {
    operator fun invoke(): Flow<List<AvailableTaskModel>> = localDataSource.getActiveTasks().map { it.orEmpty() }
}

/** The user's ended daily tasks, after each change; empty before any load. */
class GetHistoryTasksStreamUseCase(private val localDataSource: DailyTasksLocalDataSource) {
    operator fun invoke(): Flow<List<HistoryTaskModel>> = localDataSource.getHistoryTasks().map { it.orEmpty() }
}

/**
 * Where the daily tasks' loading stands, after each change. (The name is the callers'.) A status
 * change in progress or done keeps the lists loaded; a refresh asked for counts as loading.
 */
class GameAdvancedUiState(private val localDataSource: DailyTasksLocalDataSource) {
    operator fun invoke(): Flow<DailyTaskRefreshState> = localDataSource.getStateFlow().map { state ->
        when (state) {
            DailyTasksState.Idle -> if (localDataSource.isDataLoaded()) DailyTaskRefreshState.Success else DailyTaskRefreshState.Unavailable
            DailyTasksState.Loading, DailyTasksState.RefreshRequired -> DailyTaskRefreshState.Loading
            DailyTasksState.LoadingError -> DailyTaskRefreshState.Error
            DailyTasksState.Loaded, DailyTasksState.StatusUpdating, DailyTasksState.StatusUpdated,
            is DailyTasksState.StatusUpdateError -> DailyTaskRefreshState.Success
        }
    }
}

/** The user's ended daily tasks of account [accountId] from [dateFrom] (s; all when null), loaded from the back end and kept. */
class GetHistoryTasksUseCase(private val repository: DailyTasksRepository) {
    suspend operator fun invoke(token: String, accountId: Long, dateFrom: Long?): List<HistoryTaskModel> =
        repository.getAndUpdateHistoryTasks(token, accountId, dateFrom)
}
