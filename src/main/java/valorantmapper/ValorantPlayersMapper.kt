package valorantmapper

import valorantcomposition.ValorantPlayersComposition
import org.melvorix.cyber.game.core.data.datasource.PlayersCompositionResponse
import teamdetailsmapper.TeamDetailsPlayerMapper

/** Turns the back end's two team entries (the first team's first) into a Valorant composition. */
object ValorantPlayersMapper {
    fun map(response: List<PlayersCompositionResponse>): ValorantPlayersComposition = ValorantPlayersComposition(
        response.getOrNull(0)?.players.orEmpty().map(TeamDetailsPlayerMapper::mapValorant),
        response.getOrNull(1)?.players.orEmpty().map(TeamDetailsPlayerMapper::mapValorant),
    )
}
