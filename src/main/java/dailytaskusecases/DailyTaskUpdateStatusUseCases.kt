package dailytaskusecases

import dailytaskmodels.UpdateStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Where the last asked change of a task's status stands, kept while the app runs. */
class DailyTaskUpdateStatusLocalDataSource {
    val state = MutableStateFlow<UpdateStatus>(UpdateStatus.Idle)

    /** Marks the change that was due as failed with [error], so that it is not sent again. */
    fun fail(error: Throwable) {
        val due = state.value as? UpdateStatus.Updated ?: return
        state.value = UpdateStatus.Error(due.eventId, error)
    }
}

/**
 * Marks task [taskId]'s change to [status] as due; the status stream
 * (`scenarios.DailyTaskUpdateStatusStreamScenario`) sends it, and the caller learns the result from
 * [GetDailyTaskUpdateStatusStateUseCase].
 */
class SetDailyTaskUpdateStatusRequiredUseCase(private val localDataSource: DailyTaskUpdateStatusLocalDataSource) {
    operator fun invoke(taskId: Long, status: Int) {
        localDataSource.state.value = UpdateStatus.Updated(taskId, status)
    }
}

/** Where the last asked change of a task's status stands. */
class GetDailyTaskUpdateStatusStateUseCase(private val localDataSource: DailyTaskUpdateStatusLocalDataSource) {
    operator fun invoke(): Flow<UpdateStatus> = localDataSource.state
}
