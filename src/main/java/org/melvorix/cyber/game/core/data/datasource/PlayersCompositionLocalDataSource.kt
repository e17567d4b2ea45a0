/*
 * Holds in memory the last composition saved for each of four disciplines. A getter returns null
 * until the matching save, and each save overwrites the previous value. Valorant and Dota also
 * offer an empty default that callers can use when nothing is saved yet.
 */
package org.melvorix.cyber.game.core.data.datasource

import dotacomposition.DotaPlayersComposition
import lolcomposition.LolPlayersComposition
import rainbowsixcomposition.RainbowSixPlayersComposition
import valorantcomposition.ValorantPlayersComposition

/** The compositions of the game on screen, kept once loaded; the defaults are no players known. */
class PlayersCompositionLocalDataSource {
    @Volatile private var valorant: ValorantPlayersComposition? = null
    @Volatile private var rainbowSix: RainbowSixPlayersComposition? = null
    @Volatile private var lol: LolPlayersComposition? = null
    @Volatile private var dota: DotaPlayersComposition? = null

    fun getValorantPlayersComposition() = valorant
    fun saveValorantPlayersComposition(composition: ValorantPlayersComposition) { valorant = composition }
    /**
     * A fresh empty default is returned and not stored, so getValorantPlayersComposition still
     * returns null afterwards.
     */
    fun getDefaultValorantPlayersComposition() = ValorantPlayersComposition.empty()

    fun getRainbowSixPlayersComposition() = rainbowSix
    fun saveRainbowSixPlayersComposition(composition: RainbowSixPlayersComposition) { rainbowSix = composition }

    fun getLolPlayersComposition() = lol
    fun saveLolPlayersComposition(composition: LolPlayersComposition) { lol = composition }

    fun getDotaPlayersComposition() = dota
    fun saveDotaPlayersComposition(composition: DotaPlayersComposition) { dota = composition }
    fun getDefaultDotaPlayersComposition() = DotaPlayersComposition.empty()
}
