package taskusecases

import dailytaskmodels.UpdateStatus
import dailytaskusecases.DailyTaskUpdateStatusLocalDataSource
import kotlinx.coroutines.flow.first
import repository.DailyTasksRepository
import states.DailyTasksState

/**
 * Sends task [eventId]'s new status to the back end for account [accountId]: after a change the
 * back end took the task lists are loaded again; a refused change is kept as the task's error.
 */
class DailyTaskUpdateStatusUseCase(
    private val repository: DailyTasksRepository,
    private val localDataSource: DailyTaskUpdateStatusLocalDataSource,
) {
    suspend fun updateStatus(token: String, accountId: Long, eventId: Long, status: Int) {
        // The repository keeps a failed request's error in its state instead of throwing it.
        repository.updateStatus(token, accountId, eventId, status)
        val result = repository.observeState().first()
        if (result is DailyTasksState.StatusUpdateError) {
            localDataSource.state.value = UpdateStatus.Error(eventId, result.throwable)
        } else {
            repository.getAllTasks(token, accountId)
        }
    }
}
