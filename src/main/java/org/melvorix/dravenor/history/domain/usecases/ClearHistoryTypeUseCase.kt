/*
 * Implements the history-type clearer by passing the type id straight to the bet history
 * repository.
 */
package org.melvorix.dravenor.history.domain.usecases

import historyrepository.BetHistoryRepository
import historyusecase.HistoryTypeClearer

class ClearHistoryTypeUseCase(private val repository: BetHistoryRepository) : HistoryTypeClearer {

    override fun clearHistoryType(historyTypeId: Int) {
        return repository.clearHistoryType(historyTypeId)
    }
}
