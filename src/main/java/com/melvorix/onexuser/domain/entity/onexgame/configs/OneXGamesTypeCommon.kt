package com.melvorix.onexuser.domain.entity.onexgame.configs

/** A casino game's type as a game list names it: one of the app's own games or a web game by its id. */
sealed class OneXGamesTypeCommon {
    /** One of the app's own games, [gameType]. */
    data class OneXGamesTypeNative(val gameType: OneXGamesType) : OneXGamesTypeCommon()

    /** A game played in a web page, by its [gameTypeId]. */
    data class OneXGamesTypeWeb(val gameTypeId: Long) : OneXGamesTypeCommon()

    companion object {
        /** The type of the game [gameId]: the app's own game when it knows the id and no web page is forced, else a web game. */
        fun fromGameId(gameId: Long, isForceIFrame: Boolean): OneXGamesTypeCommon {
            val native = OneXGamesType.fromId(gameId)
            return if (native != OneXGamesType.GAME_UNAVAILABLE && !isForceIFrame) OneXGamesTypeNative(native) else OneXGamesTypeWeb(gameId)
        }
    }
}
