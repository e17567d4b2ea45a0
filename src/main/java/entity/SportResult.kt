package entity

/**
 * A finished game's result as the game feed sends it: its title (the final score "A-B"), the
 * result's details (the final score by team, and for some sports the sets or innings counted for
 * one team) and the score of each period.
 */
data class SportResult(
    val title: String?,
    val result: Result?,
    val scores: List<PeriodScore>?,
) {
    data class Result(val details: Details?, val value: Value?)

    data class Details(val score: TeamScore?)

    /** The final score of the first and the second team. */
    data class TeamScore(val first: String?, val second: String?)

    /** A count of [amount] for the team of [kind] (1 the first, 2 the second). */
    data class Value(val kind: Int?, val amount: Int?)

    /** One period's score; [value] numbers it when it has no [name]. */
    data class PeriodScore(
        val name: String?,
        val value: Int?,
        val first: Int?,
        val second: Int?,
    )
}
