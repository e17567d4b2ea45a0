package org.melvorix.cyber.game.core.domain

/** A player on a map: his name, hero and its image, level and counts so far. */
data class PlayerStat(
    val playerName: String,
    val heroName: String,
    val heroImage: String,
    val level: Int,
    val minions: Int,
    val kills: Int,
    val deaths: Int,
    val assists: Int,
)

/**
 * One team's totals for the compare-teams block. Wins, losses and gold unknown hold [undefinedValue]; kills, deaths,
 * assists, barons, dragons and towers not counted hold [missingValue].
 */
data class TeamCompareStats(
    private val wins: Int = UNDEFINED,
    private val losses: Int = UNDEFINED,
    private val gold: Int = UNDEFINED,
    private val kills: Int = MISSING,
    private val deaths: Int = MISSING,
    private val assists: Int = MISSING,
    private val barons: Int = MISSING,
    private val dragons: Int = MISSING,
    private val towers: Int = MISSING,
) {
    fun wins() = wins
    fun losses() = losses
    fun gold() = gold
    fun kills() = kills
    fun deaths() = deaths
    fun assists() = assists
    fun barons() = barons
    fun dragons() = dragons
    fun towers() = towers

    companion object {
        private const val UNDEFINED = -1
        private const val MISSING = -2
        private val DEFAULT = TeamCompareStats()

        /** Nothing known of the team. */
        fun defaultValue(): TeamCompareStats = DEFAULT
        fun undefinedValue(): Int = UNDEFINED
        fun missingValue(): Int = MISSING

        /** The kills, deaths and assists of [players] summed. */
        fun fromPlayers(players: List<PlayerStat>): TeamCompareStats =
            if (players.isEmpty()) DEFAULT
            else TeamCompareStats(kills = players.sumOf { it.kills }, deaths = players.sumOf { it.deaths }, assists = players.sumOf { it.assists })
    }
}
