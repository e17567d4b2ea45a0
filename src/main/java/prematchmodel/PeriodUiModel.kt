package prematchmodel

/** One period (or one compared value) of a game: its title and both teams' values. */
data class PeriodUiModel(val title: String, val teamOneValue: String, val teamTwoValue: String)
