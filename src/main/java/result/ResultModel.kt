package result

import domain.ScoreItem

/** A finished game's result as a game screen shows it. */
sealed interface ResultModel {
    /** The final [score] "host-guest", the periods' scores and the sets counted for either team. */
    data class Detailed(
        val score: String,
        val scores: List<ScoreItem>,
        val hostSetCount: String?,
        val guestSetCount: String?,
    ) : ResultModel

    /** The result's [title] and the periods' scores. */
    data class Simple(val title: String, val scores: List<ScoreItem>) : ResultModel
}
