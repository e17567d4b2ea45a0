package champinfo

/** One line of a championship's info on an event card: its [text] and how it is drawn; -1 (or -1f) leaves the card's default. */
data class ChampInfoItem(
    val text: String,
    val iconRes: Int,
    val textSize: Float,
    val textColorRes: Int,
    val backgroundRes: Int,
    val maxLines: Int,
)

/** The championship info lines of an event card. */
data class ChampInfoBlock(val items: List<ChampInfoItem>)
