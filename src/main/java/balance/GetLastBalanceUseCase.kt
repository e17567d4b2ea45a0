package balance

import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.TypeAccount

/** The balance last put on a screen (else the first), with its kind. */
class GetLastBalanceUseCase(private val balances: BalanceFeatureImpl) {
    suspend operator fun invoke(): LastBalance {
        val all = balances.getBalances()
        val balance = all.firstOrNull { it.id == balances.lastBalanceId() } ?: all.firstOrNull()
            ?: throw IllegalStateException("The user has no balance")
        return LastBalance(balance, balance.typeAccount ?: TypeAccount.PRIMARY)
    }
}

/** A [balance] and its kind [typeAccount]. */
data class LastBalance(val balance: BalanceModel, val typeAccount: TypeAccount)
