package org.melvorix.statistic.main.common.domain.model

/** The blocks a game's main statistic can hold, by the statistic back end's names. */
enum class StatisticBlockWidget {
    SCORE_TABLE,
    LAST_GAME,
    FUTURE_GAME,
    GAMES,
    UNKNOWN;

    companion object {
        /** The block named [name]; a name this app doesn't know is [UNKNOWN]. */
        fun of(name: String): StatisticBlockWidget = entries.firstOrNull { it.name == name } ?: UNKNOWN
    }
}
