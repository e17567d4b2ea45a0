package dotamapper

import dotacomposition.DotaPlayersComposition
import org.melvorix.cyber.game.core.data.datasource.PlayersCompositionResponse
import teamdetailsmapper.TeamDetailsPlayerMapper

/** Turns the back end's two team entries (the first team's first) into a Dota 2 composition. */
object DotaPlayersMapper {
    fun map(response: List<PlayersCompositionResponse>): DotaPlayersComposition = DotaPlayersComposition(
        response.getOrNull(0)?.players.orEmpty().map(TeamDetailsPlayerMapper::mapDota),
        response.getOrNull(1)?.players.orEmpty().map(TeamDetailsPlayerMapper::mapDota),
    )
}
