package balance

import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.TypeAccount

/** Whether the user has another account to switch a screen's balance to. */
class CanUserChangeBalanceUseCase(private val balances: BalanceFeatureImpl) {
    suspend operator fun invoke(): Boolean = balances.getBalances().size > 1
}

/** The user's primary account (the first one where the back end names none). */
class GetPrimaryBalanceUseCase(private val balances: BalanceFeatureImpl) {
    suspend operator fun invoke(): BalanceModel {
        val all = balances.getBalances()
        return all.firstOrNull { it.typeAccount == TypeAccount.PRIMARY } ?: all.firstOrNull()
            ?: throw IllegalStateException("The user has no balance")
    }
}
