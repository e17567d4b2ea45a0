package rainbow.rows.model

/** A statistic of a map: its title and value, [highlighted] when it is the leading one. */
data class StatItem(val title: String, val value: String, val highlighted: Boolean)

/**
 * A row comparing the two teams: their values around [descValue] and the times (in seconds) they
 * reached them, under the description [desc].
 */
data class StatRow(
    val firstValue: String,
    val descValue: String,
    val secondValue: String,
    val firstTime: Long,
    val secondTime: Long,
    val desc: String,
)
