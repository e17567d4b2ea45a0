package com.melvorix.onexuser.domain.entity.onexgame.configs

/** The game id of [gameType]: an app's own game's id, or a web game's. */
fun getGameId(gameType: OneXGamesTypeCommon): Long = when (gameType) {
    is OneXGamesTypeCommon.OneXGamesTypeNative -> gameType.gameType.gameId
    is OneXGamesTypeCommon.OneXGamesTypeWeb -> gameType.gameTypeId
}

/** The games' configuration helpers. */
object OneXGamesConfigs {
    /** The game id of [gameType] (see [getGameId]). */
    fun gameIdOf(gameType: OneXGamesTypeCommon): Long = getGameId(gameType)
}
