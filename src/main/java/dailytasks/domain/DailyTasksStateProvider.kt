package dailytasks.domain

import authorization.GetAuthorizationStateUseCase
import kotlinx.coroutines.flow.Flow
import repository.DailyTasksRepository
import states.DailyTasksState

/** Where the user's daily tasks stand: whether a user is signed in to have any, and their loading. */
class DailyTasksStateProvider(
    private val repository: DailyTasksRepository,
    private val getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
) {
    fun isAuthorized(): Boolean = getAuthorizationStateUseCase()

    fun observeState(): Flow<DailyTasksState> = repository.observeState()
}
