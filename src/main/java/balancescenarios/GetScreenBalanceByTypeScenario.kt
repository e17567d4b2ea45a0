package balancescenarios

import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceScreenType

/**
 * Gives the balance that a screen works with: the one the user chose on that screen, or the
 * primary balance while none was chosen there.
 */
interface GetScreenBalanceByTypeScenario {
    suspend operator fun invoke(screenBalanceType: BalanceScreenType): BalanceModel

    /** The same as [invoke], under the name some callers use. */
    suspend fun getBalance(screenBalanceType: BalanceScreenType): BalanceModel =
        invoke(screenBalanceType)
}
