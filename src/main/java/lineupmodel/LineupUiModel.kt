package lineupmodel

/** One player of a team's line-up as the main statistic screen lists it. */
data class LineupUiModel(val playerName: String, val playerNumber: String)
