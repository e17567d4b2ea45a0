package dailytaskusecases

import balancescenarios.GetScreenBalanceByTypeScenario
import com.melvorix.onexuser.domain.managers.TokenRefresher
import dailytaskmodels.UpdateStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.melvorix.balance.model.BalanceScreenType
import repository.DailyTasksRepository
import states.DailyTasksState

/** Where the last asked change of a task's status stands, kept while the app runs. */
class DailyTaskUpdateStatusLocalDataSource {
    val state = MutableStateFlow<UpdateStatus>(UpdateStatus.Idle)
}

/**
 * Asks the back end to set task [taskId]'s status, for the casino's account, in the app's [scope]:
 * the caller learns the result from [GetDailyTaskUpdateStatusStateUseCase].
 */
class SetDailyTaskUpdateStatusRequiredUseCase(
    private val repository: DailyTasksRepository,
    private val tokenRefresher: TokenRefresher,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val localDataSource: DailyTaskUpdateStatusLocalDataSource,
    private val scope: CoroutineScope,
) {
    operator fun invoke(taskId: Long, status: Int) {
        localDataSource.state.value = UpdateStatus.InProgress(taskId, status)
        scope.launch {
            localDataSource.state.value = try {
                tokenRefresher.runWithToken { token: String ->
                    val account = getScreenBalanceByTypeScenario(BalanceScreenType.AGGREGATOR)
                    repository.updateStatus(token, account.id, taskId, status)
                    // The repository keeps a failed request's error in its state; the lists are
                    // loaded again after a change the back end took.
                    val result = repository.observeState().first()
                    if (result is DailyTasksState.StatusUpdateError) throw result.throwable
                    repository.getAllTasks(token, account.id)
                }
                UpdateStatus.Updated(taskId, status)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Throwable) {
                UpdateStatus.Error(taskId, error)
            }
        }
    }
}

/** Where the last asked change of a task's status stands. */
class GetDailyTaskUpdateStatusStateUseCase(private val localDataSource: DailyTaskUpdateStatusLocalDataSource) {
    operator fun invoke(): Flow<UpdateStatus> = localDataSource.state
}
