package tournaments

import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.model.TournamentsGamesCacheType

/** A page of a tournament's games (of its stage [stageId]), from the cache of [type] when [fromCache]. */
interface GetTournamentsGamesUseCase {
    suspend fun getTournamentsGames(
        tournamentId: Long,
        stageId: Long?,
        country: Int,
        limit: Int,
        skip: Int,
        type: TournamentsGamesCacheType,
        fromCache: Boolean,
    ): List<Game>
}
