/*
 * A sealed family of match info states: Live pairs extra info and a description with visibility
 * flags, while Line adds a start timestamp, time description and timer flag.
 */
package app.renbeno.timeinfo

sealed interface MatchInfoState {

    data class Live(
        val extraInfo: String,
        val extraInfoVisibility: Boolean,

        val description: String,
        val descriptionVisibility: Boolean
    ) : MatchInfoState

    data class Line(
        val extraInfo: String,

        val timeStart: Long,
        val timeDescription: String,

        val extraInfoVisibility: Boolean,
        val timerVisibility: Boolean,
        val timeDescriptionVisibility: Boolean
    ) : MatchInfoState
}
