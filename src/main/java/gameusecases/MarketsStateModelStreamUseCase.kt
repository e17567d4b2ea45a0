/*
 * Turns the repository's market feed into one sub-game's screen state, recomputing it on each
 * emission of that feed.
 */
package gameusecases

import gamemodels.MarketsStateModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.melvorix.renbeno.core.data.GameScreenRepository

/** The markets of sub-game [invoke]'s subGameId as the feed last gave them. */
class MarketsStateModelStreamUseCase(private val repository: GameScreenRepository) {
    operator fun invoke(subGameId: Long): Flow<MarketsStateModel> = repository.markets.map { markets ->
        when {
            // Null means nothing has arrived yet (Loading); a list with no match gives Empty.
            markets == null -> MarketsStateModel.Loading
            else -> markets.filter { it.subGameId == subGameId }
                .let { if (it.isEmpty()) MarketsStateModel.Empty else MarketsStateModel.Content(it) }
        }
    }
}
