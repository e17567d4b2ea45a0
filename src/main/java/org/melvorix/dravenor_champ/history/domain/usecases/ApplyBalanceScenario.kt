/*
 * Makes the balance with the given id the history screen's balance by looking it up and
 * registering it for that screen.
 */
package org.melvorix.dravenor_champ.history.domain.usecases

import balanceusecases.AddScreenBalanceUseCase
import balanceusecases.GetBalanceByIdUseCase
import org.melvorix.balance.model.BalanceScreenType

class ApplyBalanceScenario(
    private val getBalanceByIdUseCase: GetBalanceByIdUseCase,
    private val addScreenBalanceUseCase: AddScreenBalanceUseCase,
) {

    suspend fun applyBalance(balanceId: Long) {
        // An id of zero skips both the lookup and the registration.
        if (balanceId != 0L) {
            addScreenBalanceUseCase(BalanceScreenType.HISTORY, getBalanceByIdUseCase(balanceId))
        }
    }
}
