package org.melvorix.renbeno.core.domain.models

/** What a game screen launches: the game, the state it was opened in, its sport. */
data class LaunchGameScenarioParams(
    val gameId: Long,
    val conditionType: GameConditionType,
    val sportId: Long,
    val lastStateType: GameConditionType = conditionType,
) {
    /** Where a game stands: before the start, moving to live, live, or over. */
    enum class GameConditionType {
        LINE, TRANSFER, LIVE, FINISHED;

        /** Whether the game is launched from the live feed (a finished game is looked up there too). */
        fun live(): Boolean = this == LIVE || this == FINISHED

        companion object {
            /** The state from the screen's flags; a finished game wins over a transfer, a transfer over live. */
            fun of(live: Boolean, transfer: Boolean, finished: Boolean): GameConditionType = when {
                finished -> FINISHED
                transfer -> TRANSFER
                live -> LIVE
                else -> LINE
            }
        }
    }
}
