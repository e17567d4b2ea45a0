package org.melvorix.statistic.statistic_core.domain.usecases

import org.melvorix.statistic.statistic_core.data.ShortGameRepository

/** Loads a game's short model from the back end again (the header's refresh). */
class EvdeDexUiState(private val repository: ShortGameRepository) {
    suspend fun updateShortGame(gameId: String) = repository.updateShortGame(gameId)
}
