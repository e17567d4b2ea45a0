package lolmapper

import lolcomposition.LolPlayersComposition
import org.melvorix.cyber.game.core.data.datasource.PlayersCompositionResponse
import teamdetailsmapper.TeamDetailsPlayerMapper

/** Turns the back end's two team entries (the first team's first) into a League of Legends composition. */
object LolPlayersMapper {
    fun map(response: List<PlayersCompositionResponse>): LolPlayersComposition = LolPlayersComposition(
        response.getOrNull(0)?.players.orEmpty().map(TeamDetailsPlayerMapper::mapLol),
        response.getOrNull(1)?.players.orEmpty().map(TeamDetailsPlayerMapper::mapLol),
    )
}
