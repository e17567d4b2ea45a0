package balance

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.melvorix.balance.model.BalanceModel

/**
 * The user's balances for the screens that list and switch them: the list comes from [feature]
 * (the back end's accounts), and a switch of the active balance is told to those who follow
 * [changes].
 */
class BalanceInteractor(private val feature: BalanceFeatureImpl) {
    private val changed = MutableSharedFlow<BalanceModel>(extraBufferCapacity = 1)

    /** The user's balances as the back end has them now. */
    suspend fun getBalances(): List<BalanceModel> = feature.getBalances()

    /** The balances made active, newest last. */
    val changes: SharedFlow<BalanceModel> get() = changed

    /** Tells the followers of [changes] that [balance] is now the active one. */
    fun notifyChanged(balance: BalanceModel) {
        changed.tryEmit(balance)
    }
}
