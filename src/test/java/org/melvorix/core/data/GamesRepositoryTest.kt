package org.melvorix.core.data

import backend.Json
import backend.Store
import com.melvorix.onexuser.data.session.UserSessionDataSource
import com.melvorix.onexuser.domain.entity.onexgame.WorkStatusEnum
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.galtalin.aggregator.CasinoTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.GamesRepository

@RunWith(RobolectricTestRunner::class)
class GamesRepositoryTest {

    private fun repository(): GamesRepository = CasinoTestSupport.startProgram().gameDependencies.gameView() as GamesRepository

    /** Signs in a user of this test's own. */
    private fun signIn(userId: Long) {
        if (Store.user(userId) == null) Store.list("core", "users").add(Json.obj("id" to userId, "balance" to 0.0))
        val tokens = Store.signIn(userId)
        UserSessionDataSource(RuntimeEnvironment.getApplication().getSharedPreferences(UserSessionDataSource.PREFERENCES, Context.MODE_PRIVATE))
            .saveSession(userId, tokens.accessToken, tokens.refreshToken, tokens.expiresAt)
    }

    @Test
    fun theGamesListIsLoadedForTheCountryAndKeptItsStatusesAndTypesFollowTheBackEnd() = runBlocking {
        val repository = repository()
        val service = "https://games.example.org"

        val games = repository.getGamesInfo(isForce = false, service = service).games
        assertEquals(listOf(10L, 26L, 29L, 38L, 40L, 501L), games.map { it.id })
        assertEquals("$service/static/games/book_of_ra.png", games.first { it.id == 40L }.logoUrl)
        assertEquals(listOf(38L, 40L), repository.getGamesInfo(false, service).top.map { it.id })
        // the web game forced into a page is a web game; a game the app plays itself is native
        assertEquals(OneXGamesTypeCommon.OneXGamesTypeWeb(501L), repository.getGameTypeById(501L, service))
        assertEquals(OneXGamesTypeCommon.OneXGamesTypeNative(OneXGamesType.BOOK_OF_RA), repository.getGameTypeById(40L, service))

        val statuses = repository.getGamesWorkStatus(listOf(29L, 40L, 501L)).associate { it.gameId to it.status }
        assertEquals(mapOf(29L to WorkStatusEnum.UNDER_MAINTENANCE, 40L to WorkStatusEnum.ENABLED, 501L to WorkStatusEnum.DISABLED), statuses)
        // a game that isn't in the list is reported unavailable rather than failing
        assertEquals(OneXGamesTypeCommon.OneXGamesTypeNative(OneXGamesType.GAME_UNAVAILABLE), repository.getGameMeta(999L, service).gameType)
    }

    @Test
    fun favouritesAddedAndRemovedAreKeptByTheBackEndAndStreamed() = runBlocking {
        val repository = repository()
        signIn(USER_ID)

        repository.addFavorite(40L)
        assertEquals(listOf(38L, 40L).sorted(), repository.addFavorite(38L).map { it.gameId }.sorted())
        assertEquals(listOf(40L), repository.removeFavorite(38L).map { it.gameId })
        assertEquals(listOf(40L), repository.getFavoritesStream().first().map { it.gameId })

        repository.clearFavorites()
        assertEquals(emptyList<Long>(), repository.getFavoritesStream().first().map { it.gameId })
    }

    private companion object {
        const val USER_ID = 1111L
    }
}
