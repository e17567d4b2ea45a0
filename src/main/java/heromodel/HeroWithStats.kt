package heromodel

/** A hero of a finished map: its player's name, hero name and image, final level and the map's [stats]. */
data class HeroWithStats(
    val name: String,
    val subtitle: String,
    val image: String,
    val level: Int,
    val stats: HeroStats,
)

/** A hero's counts over a whole map. */
data class HeroStats(val minions: Int, val kills: Int, val deaths: Int, val assists: Int)
