package lolmodel

/** A LoL team as a stat table's header shows it: its name and image. */
data class CancelAutoBetUseCase(val name: String, val image: String)

/** A hero of a map being played: its player's name, hero name and image, level and counts so far. */
data class HeroInfo(
    val name: String,
    val subtitle: String,
    val image: String,
    val level: Int,
    val minions: Int,
    val kills: Int,
    val deaths: Int,
    val assists: Int,
)
