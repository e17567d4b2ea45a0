package launchmodels

import core.time.models.TimeLeft
import gamemodels.GameDetailsModel

/** What a game's launch streams give, by the feed they read: line, transfer to live, or live. */
sealed interface LaunchGameResult {
    /** From the line feed. */
    sealed interface LoadingResult : LaunchGameResult {
        /** The line feed no longer has the game: it is moving to live. */
        sealed interface Transfer : LoadingResult

        /** The move to live has begun. */
        data object TransferStarted : Transfer

        /** The game as the line feed has it now. */
        data class GameDetails(val gameDetails: GameDetailsModel) : LoadingResult
    }

    /** From the live feed. */
    sealed interface LiveResult : LaunchGameResult {
        /** The live feed goes on under another game id. */
        sealed interface GameChanged : LiveResult {
            val gameId: Long
        }

        /** The broadcast moves to game [broadcast]. */
        data class Broadcast(val broadcast: Long) : GameChanged {
            override val gameId: Long get() = broadcast
        }

        /** Game [gameId] is over. */
        data class Terminated(val gameId: Long) : LiveResult

        /** The game as the live feed has it now. */
        data class GameDetails(val gameDetails: GameDetailsModel) : LiveResult
    }

    /** From the transfer check. */
    sealed interface TransferResult : LaunchGameResult {
        /** The move ended well: the game is live under [gameId]. */
        sealed interface Success : TransferResult {
            val gameId: Long
        }

        data class Completed(override val gameId: Long) : Success

        /** Still waiting; [timeLeft] until the move is given up. */
        data class Progress(val timeLeft: TimeLeft) : TransferResult

        /** The game didn't reach live in time: it is over for the screen. */
        data class Terminated(val gameId: Long) : TransferResult
    }
}
