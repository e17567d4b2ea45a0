package usecases

import balance.BalanceInteractor
import org.melvorix.balance.model.BalanceModel

/** Whether [balanceId] is still one of the user's balances on the back end. */
class CheckBalanceUseCase(private val interactor: BalanceInteractor) {
    suspend operator fun invoke(balanceId: Long): Boolean = interactor.getBalances().any { it.id == balanceId }
}

/** Tells the app that [balance] became the active balance. */
class BalanceChangeUseCase(private val interactor: BalanceInteractor) {
    operator fun invoke(balance: BalanceModel) = interactor.notifyChanged(balance)
}
