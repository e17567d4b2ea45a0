package org.melvorix.statistic.statistic_core.domain.usecases

import kotlinx.coroutines.flow.Flow
import org.melvorix.statistic.statistic_core.data.ShortGameRepository
import statistic.domain.game.ShortGameModel

/** The stream of a game's short model (the statistic header's game), each time it is loaded again. */
class CancelAutoBetUseCase(private val repository: ShortGameRepository) {
    operator fun invoke(gameId: String): Flow<ShortGameModel> = repository.shortGame(gameId)
}
