package balances

import balance.BalanceFeatureImpl
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceRefreshType

/** The user's balances read from the back end; their amounts are stored for the screens that show them. */
class GetBalancesUseCase(private val balances: BalanceFeatureImpl) {
    suspend operator fun invoke(refreshType: BalanceRefreshType): List<BalanceModel> =
        balances.getBalances().onEach { balances.getBalanceStorage().update(it.id, it.money) }
}
