package balance

import balances.DeleteAllBalancesUseCase
import balances.DeleteAllScreenBalancesUseCase

import balancescenarios.GetScreenBalanceByTypeScenario

/**
 * What the balance feature hands to other features: the stored balances and the balance each
 * screen works with.
 */
interface BalanceFeature {
    fun getBalanceStorage(): BalanceStorage

    fun getScreenBalanceByTypeScenario(): GetScreenBalanceByTypeScenario

    /** Forgets the stored balances (on logout). */
    fun deleteAllBalancesUseCase(): DeleteAllBalancesUseCase

    /** Forgets the balance each screen works with (on logout). */
    fun deleteAllScreenBalancesUseCase(): DeleteAllScreenBalancesUseCase
}
