package livechamps

import gamemodels.ChampGameModel

/** A live championship of a sport with its games. */
data class LiveChampModel(
    val sportId: Long,
    val champId: Long,
    val champName: String,
    val sportName: String,
    val games: List<ChampGameModel>,
    val sportImageUrl: String,
)
