package winnersui

/** One winner of a promotion: who, how much, when ([dateTime], epoch millis) and by which prize [type]. */
data class Winner(
    val name: String,
    val amount: Double,
    val currency: String,
    val date: String,
    val type: String,
    val dateTime: Long,
)

/** What the winners screen was given: a load under way, its failure, the winners and the draw dates. */
data class WinnersSource(
    val isLoading: Boolean,
    val error: Throwable?,
    val winners: List<Winner>,
    val dates: List<Long>,
    val selectedDate: Long?,
)

/** The latest winner, shown above the list. */
data class WinnerSummary(val name: String, val sum: Double, val currency: String, val date: String, val title: String)

/** A draw-date chip; [selected] when its winners are the ones listed. */
data class WinnerDateItem(val dateTime: Long, val date: String, val selected: Boolean)

/** What the winners screen shows. */
sealed class WinnersState {
    object Loading : WinnersState()
    object Empty : WinnersState()
    data class Error(val message: String) : WinnersState()
    data class Content(val summary: WinnerSummary, val dates: List<WinnerDateItem>, val winners: List<Winner>) : WinnersState()
}
