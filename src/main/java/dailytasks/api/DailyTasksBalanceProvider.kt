package dailytasks.api

import balance.BalanceFeature
import org.melvorix.balance.model.BalanceScreenType

/** The account the daily tasks are counted on: the user's casino account. */
class DailyTasksBalanceProvider(private val balanceFeature: BalanceFeature) {
    suspend fun getAccountId(): Long = balanceFeature.getScreenBalanceByTypeScenario()(BalanceScreenType.AGGREGATOR).id
}
