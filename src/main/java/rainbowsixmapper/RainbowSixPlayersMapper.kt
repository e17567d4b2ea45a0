package rainbowsixmapper

import rainbowsixcomposition.RainbowSixPlayersComposition
import org.melvorix.cyber.game.core.data.datasource.PlayersCompositionResponse
import teamdetailsmapper.TeamDetailsPlayerMapper

/** Turns the back end's two team entries (the first team's first) into a Rainbow Six composition. */
object RainbowSixPlayersMapper {
    fun map(response: List<PlayersCompositionResponse>): RainbowSixPlayersComposition = RainbowSixPlayersComposition(
        response.getOrNull(0)?.players.orEmpty().map(TeamDetailsPlayerMapper::mapRainbowSix),
        response.getOrNull(1)?.players.orEmpty().map(TeamDetailsPlayerMapper::mapRainbowSix),
    )
}
