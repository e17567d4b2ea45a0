package balancescenarios

import balance.BalanceFeatureImpl
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceScreenType

/**
 * Puts [balance] on the screen [screenType]; the casino (aggregator) screens follow a change made
 * elsewhere while they still show the account that was active before it.
 */
class UpdateWithCheckGamesAggregatorScenario(private val balances: BalanceFeatureImpl) {
    suspend operator fun invoke(screenType: BalanceScreenType, balance: BalanceModel) {
        val screenBefore = balances.getScreenBalanceByTypeScenario()(screenType).id
        val aggregatorBefore = balances.getScreenBalanceByTypeScenario()(BalanceScreenType.AGGREGATOR).id
        balances.setScreenBalance(screenType, balance)
        if (screenType != BalanceScreenType.AGGREGATOR && aggregatorBefore == screenBefore) {
            balances.setScreenBalance(BalanceScreenType.AGGREGATOR, balance)
        }
    }
}
