package changebalance

import org.melvorix.balance.model.BalanceModel

/** What the balance dialog tells the screen that opened it. */
interface ChangeBalanceCallbacks {
    /** Told the balance the user chose in the dialog. */
    fun interface Listener {
        fun onBalanceChanged(balance: BalanceModel)
    }
}
