package com.melvorix.onexcore

/**
 * The kind of a synthetic (virtual) game, told by its sport and sub-sport ids; it picks how the
 * game's statistic looks (backgrounds, period labels).
 */
sealed class GameType(val sportId: Long, val subSportId: Long) {
    /** Synthetic football. */
    data object FootballGame : GameType(SYNTHETIC_SPORT_ID, 1)

    /** A football simulator game (PES). */
    data object PesGame : GameType(SYNTHETIC_SPORT_ID, 2)

    /** Marble football. */
    data object MarbleFootballGame : GameType(SYNTHETIC_SPORT_ID, 3)

    /** A retro console football game. */
    data object SegaFootballGame : GameType(SYNTHETIC_SPORT_ID, 4)

    /** A game played in sets: its periods are sets, not times. */
    data object SetGame : GameType(SYNTHETIC_SPORT_ID, 5)

    /** Ids that no kind above has. */
    data object Unknown : GameType(0, 0)

    companion object {
        const val SYNTHETIC_SPORT_ID = 40L

        /** Every known kind. */
        val allGames: List<GameType> get() = listOf(FootballGame, PesGame, MarbleFootballGame, SegaFootballGame, SetGame)

        /** The kind with these ids, or [Unknown]. */
        fun from(sportId: Long, subSportId: Long): GameType =
            allGames.firstOrNull { it.sportId == sportId && it.subSportId == subSportId } ?: Unknown
    }
}
