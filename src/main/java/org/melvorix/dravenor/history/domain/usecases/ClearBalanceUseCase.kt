/*
 * Forwards a clear-balance request for one balance id to the bet history repository.
 */
package org.melvorix.dravenor.history.domain.usecases

import historyrepository.BetHistoryRepository
import historyusecase.BalanceClearer

class ClearBalanceUseCase(private val repository: BetHistoryRepository) : BalanceClearer {

    override fun clearBalance(balanceId: Long) {
        return repository.clearBalance(balanceId)
    }
}
