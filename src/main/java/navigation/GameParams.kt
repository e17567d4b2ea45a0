package navigation

import java.io.Serializable

/** A casino game to open on its own screen: its [gameId], its [launchUrl], and whether money goes to its wallet first ([needTransfer]). */
data class GameParams(val gameId: Long, val needTransfer: Boolean, val launchUrl: String) : Serializable
