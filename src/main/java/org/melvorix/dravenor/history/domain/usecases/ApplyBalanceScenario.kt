/*
 * Looks up a balance by id and stores it as the history screen's balance, skipping both steps when
 * the id is zero.
 */
package org.melvorix.dravenor.history.domain.usecases

import balanceusecases.AddScreenBalanceUseCase
import balanceusecases.GetBalanceByIdUseCase
import org.melvorix.balance.model.BalanceScreenType

class ApplyBalanceScenario(
    private val addScreenBalanceUseCase: AddScreenBalanceUseCase,
    private val getBalanceByIdUseCase: GetBalanceByIdUseCase
) {
    suspend operator fun invoke(balanceId: Long) {
        // With zero, neither the lookup nor the store runs.
        if (balanceId != 0L) {
            val newBalance = getBalanceByIdUseCase(balanceId)
            addScreenBalanceUseCase(BalanceScreenType.HISTORY, newBalance)
        }
    }
}
