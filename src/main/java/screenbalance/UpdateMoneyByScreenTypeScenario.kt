package screenbalance

import balance.BalanceFeatureImpl
import org.melvorix.balance.model.BalanceScreenType

/** Keeps [money], which a bet's answer carries, as the amount of the account chosen on the screen [type]. */
class UpdateMoneyByScreenTypeScenario(private val balances: BalanceFeatureImpl) {
    suspend operator fun invoke(type: BalanceScreenType, money: Double) {
        val balance = balances.getScreenBalanceByTypeScenario()(type)
        balances.getBalanceStorage().update(balance.id, money)
        balances.setScreenBalance(type, balance.copy(money = money))
    }
}
