/*
 * Gets the games repository from the program started by the casino support and queries it against
 * one service address. The games list is read without forcing and then asked for again. The same
 * repository answers type, status and meta lookups for games both in and out of that list.
 */
package org.melvorix.core.data

import com.melvorix.onexuser.domain.entity.onexgame.WorkStatusEnum
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import kotlinx.coroutines.runBlocking
import org.galtalin.aggregator.CasinoTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.GamesRepository

@RunWith(RobolectricTestRunner::class)
class GamesRepositoryTest {

    private fun repository(): GamesRepository = CasinoTestSupport.startProgram().gameDependencies.gameView() as GamesRepository

    @Test
    fun theGamesListIsLoadedForTheCountryAndKeptItsStatusesAndTypesFollowTheBackEnd() = runBlocking {
        val repository = repository()
        val service = "https://games.example.org"

        val games = repository.getGamesInfo(isForce = false, service = service).games
        assertEquals(listOf(10L, 26L, 29L, 38L, 40L, 501L), games.map { it.id })
        // A logo URL is the service address with the game's path appended.
        assertEquals("$service/static/games/book_of_ra.png", games.first { it.id == 40L }.logoUrl)
        // Asked for again without force, the list's top part holds games 38 and 40.
        assertEquals(listOf(38L, 40L), repository.getGamesInfo(false, service).top.map { it.id })
        // the web game forced into a page is a web game; a game the app plays itself is native
        assertEquals(OneXGamesTypeCommon.OneXGamesTypeWeb(501L), repository.getGameTypeById(501L, service))
        assertEquals(OneXGamesTypeCommon.OneXGamesTypeNative(OneXGamesType.BOOK_OF_RA), repository.getGameTypeById(40L, service))

        // Each status is keyed by game id, so the three can be compared as one map.
        val statuses = repository.getGamesWorkStatus(listOf(29L, 40L, 501L)).associate { it.gameId to it.status }
        assertEquals(mapOf(29L to WorkStatusEnum.UNDER_MAINTENANCE, 40L to WorkStatusEnum.ENABLED, 501L to WorkStatusEnum.DISABLED), statuses)
        // a game that isn't in the list is reported unavailable rather than failing
        assertEquals(OneXGamesTypeCommon.OneXGamesTypeNative(OneXGamesType.GAME_UNAVAILABLE), repository.getGameMeta(999L, service).gameType)
    }
}
