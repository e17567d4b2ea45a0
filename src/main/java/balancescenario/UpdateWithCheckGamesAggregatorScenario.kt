package balancescenario

import balance.BalanceFeatureImpl
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceScreenType

/**
 * Puts on the screen [BalanceScreenType] the back end's current copy of a balance, checked
 * against the user's accounts: the primary account when that balance is no longer one of them.
 */
class UpdateWithCheckGamesAggregatorScenario(private val balances: BalanceFeatureImpl) {
    suspend operator fun invoke(type: BalanceScreenType, balanceModel: BalanceModel) {
        val accounts = balances.getBalances()
        val current = accounts.firstOrNull { it.id == balanceModel.id } ?: accounts.firstOrNull() ?: return
        balances.setScreenBalance(type, current)
    }
}
