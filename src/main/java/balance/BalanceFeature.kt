package balance

import balancescenarios.GetScreenBalanceByTypeScenario

/**
 * What the balance feature hands to other features: the stored balances and the balance each
 * screen works with.
 */
interface BalanceFeature {
    fun getBalanceStorage(): BalanceStorage

    fun getScreenBalanceByTypeScenario(): GetScreenBalanceByTypeScenario
}
