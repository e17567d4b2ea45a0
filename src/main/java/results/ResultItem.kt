package results

/** A result row: [name] with its [value] and what the value measures ([metricId]); [isCurrentPlayer] marks the user's own row. */
data class ResultItem(val id: Long, val name: String, val value: String, val metricId: String, val isCurrentPlayer: Boolean)
