package balancescenarios

import balance.BalanceFeatureImpl
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceScreenType

/**
 * Puts on the screen [type] the back end's current copy of [balanceModel], checked against the
 * user's accounts: the primary account when that balance is no longer one of them. The casino
 * (aggregator) screens follow a change made elsewhere while they still show the account that was
 * active before it.
 */
class UpdateWithCheckGamesAggregatorScenario(private val balances: BalanceFeatureImpl) {
    suspend operator fun invoke(type: BalanceScreenType, balanceModel: BalanceModel) {
        val accounts = balances.getBalances()
        val current = accounts.firstOrNull { it.id == balanceModel.id } ?: accounts.firstOrNull() ?: return
        val screenBefore = balances.getScreenBalanceByTypeScenario()(type).id
        val aggregatorBefore = balances.getScreenBalanceByTypeScenario()(BalanceScreenType.AGGREGATOR).id
        balances.setScreenBalance(type, current)
        if (type != BalanceScreenType.AGGREGATOR && aggregatorBefore == screenBefore) {
            balances.setScreenBalance(BalanceScreenType.AGGREGATOR, current)
        }
    }
}
