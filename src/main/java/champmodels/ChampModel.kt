package champmodels

/** A championship of a feed: its sport, name, image and how many games it has. */
data class ChampModel(
    val id: Long,
    val name: String,
    val image: String,
    val countryName: String,
    val gamesCount: Long,
    val sportId: Long,
    val subSportId: Long,
    val top: Boolean,
    val new: Boolean,
)
