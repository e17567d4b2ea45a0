package teamdetailsmapper

import org.melvorix.cyber.game.core.data.datasource.PlayerCompositionResponse
import teamdetails.TeamDetailsPlayer

/**
 * Turns a discipline's player answer into a team player: a Dota or LoL player is shown by the hero
 * they play most, the shooters' players by their role.
 */
object TeamDetailsPlayerMapper {
    fun mapDota(player: PlayerCompositionResponse) = byHero(player)
    fun mapLol(player: PlayerCompositionResponse) = byHero(player)
    fun mapCounterStrike(player: PlayerCompositionResponse) = byRole(player)
    fun mapValorant(player: PlayerCompositionResponse) = byRole(player)
    fun mapRainbowSix(player: PlayerCompositionResponse) = byRole(player)

    private fun byHero(player: PlayerCompositionResponse) =
        TeamDetailsPlayer(player.name.orEmpty(), player.hero ?: player.role.orEmpty(), player.image.orEmpty())

    private fun byRole(player: PlayerCompositionResponse) =
        TeamDetailsPlayer(player.name.orEmpty(), player.role.orEmpty(), player.image.orEmpty())
}
