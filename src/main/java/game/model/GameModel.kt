package game.model

/** A game that a [game.fetch.GameFetcher] loads: its id and its two teams. */
data class GameModel(
    val gameId: String,
    val teamOne: String,
    val teamTwo: String,
)
