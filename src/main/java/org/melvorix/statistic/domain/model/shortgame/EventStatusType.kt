package org.melvorix.statistic.domain.model.shortgame

/** Where a game stands: not started (line), live, finished, or finished with its result still to come. */
enum class EventStatusType {
    UNKNOWN,
    GAME_STATUS_LINE,
    GAME_STATUS_LIVE,
    GAME_STATUS_RESULT,
    GAME_STATUS_RESULT_UPON_COMPLETION,
}
