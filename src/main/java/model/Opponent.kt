package model

/** An opponent with its title, its first other name if any, and its coefficient. */
data class Opponent(
    val id: Long,
    val title: String,
    val name: String?,
    val coefficient: OpponentCoefficient,
)

/** A coefficient and how it moved since the last answer. */
data class OpponentCoefficient(val value: Double, val change: Change) {
    enum class Change { NONE, UP, DOWN }
}
