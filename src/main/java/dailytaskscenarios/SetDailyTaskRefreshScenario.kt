package dailytaskscenarios

import balancescenarios.GetScreenBalanceByTypeScenario
import com.melvorix.onexuser.domain.managers.TokenRefresher
import org.melvorix.balance.model.BalanceScreenType
import repository.DailyTasksRepository

/**
 * Loads the signed-in user's daily tasks for the casino's account: again when [force], else only
 * when they were not loaded yet. A guest has none to load.
 */
class SetDailyTaskRefreshScenario(
    private val repository: DailyTasksRepository,
    private val tokenRefresher: TokenRefresher,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val isAuthorized: () -> Boolean,
) {
    suspend operator fun invoke(force: Boolean) {
        if (!isAuthorized() || (!force && repository.isDataLoaded())) return
        tokenRefresher.runWithToken { token: String ->
            repository.getAllTasks(token, getScreenBalanceByTypeScenario(BalanceScreenType.AGGREGATOR).id)
        }
    }
}
