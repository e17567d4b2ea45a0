package gameeventmodel

/** The events of a game (goals, cards, changes) as the main statistic screen lists them. */
data class GameEventUiModel(val events: List<String>)
