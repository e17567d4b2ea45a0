package history

/** One row of a balance's transaction history list. */
sealed interface HistoryListItem

/** A move of money on the account [id]-th of the back end, at [date] (seconds), in [currencyCode]. */
data class Transaction(
    val id: Long,
    val date: Long,
    val sum: Double,
    val currencyCode: String,
    val currencySymbol: String,
    val type: String,
    val moveId: String,
) : HistoryListItem

/** The day header shown before the transactions of the day of [date] (seconds). */
data class DateSeparatorItem(val date: Long) : HistoryListItem

/** The list has no transactions to show. */
object EmptyHistoryItem : HistoryListItem

/** A bonus account has no history of its own: a note about bonuses stands in its place. */
object BonusHistoryItem : HistoryListItem

/** The older (archived) transactions could not be loaded. */
object ErrorItem : HistoryListItem

/** More transactions are being loaded. */
object LoadingItem : HistoryListItem
