package launchmodels

/** What launching a sub-game gives: its markets are in the game's feed, or the feed no longer has the sub-game. */
sealed interface LaunchSubGameResult {
    val subGameId: Long

    data class Loaded(override val subGameId: Long, val marketsCount: Int) : LaunchSubGameResult

    data class NotFound(override val subGameId: Long) : LaunchSubGameResult
}
