package games.model

/** What an in-house game's screen is told to do: start a round, stop auto spins, show the result, reset. */
sealed class GameCommand {
    data class Start(val betSum: Double) : GameCommand()
    data object StopAutoSpin : GameCommand()
    data class ShowResult(val winSum: Double) : GameCommand()
    data object Reset : GameCommand()
}
