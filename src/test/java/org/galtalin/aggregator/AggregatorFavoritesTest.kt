/*
 * Drives the casino's favourites repository directly, through the graph returned by
 * CasinoTestSupport.startProgram(), with no screens involved. Each test runs in runBlocking. The
 * tests cover four cases: an add and a remove read back from the back end after
 * invalidateFavorites; a read made while the base URL points nowhere; a guest's add refused with
 * UnauthorizedException; and games fetched by id and cached under the profile's partner. Each
 * signed-in test that counts favourites clears them all first, so favourites left by another test
 * don't change the expected lists.
 */
package org.galtalin.aggregator

import android.content.Context
import com.melvorix.onexuser.domain.exceptions.UnauthorizedException
import kotlinx.coroutines.runBlocking
import org.galtalin.aggregator.api.model.FavoriteClearSource
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.api.navigation.AggregatorCategoryItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import network.ServiceGenerator
import org.melvorix.client1.di.app.AppComponentImpl
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AggregatorFavoritesTest {

    @Test
    fun aFavouriteThatIsAddedIsThereOnTheNextReadAndGoneOnceRemoved() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        CasinoTestSupport.signIn(USER_ID)
        val repository = casino.favoritesRepository
        val endPoint = "http://pictures/"
        repository.clearFavorites(FavoriteClearSource.ALL, false, 0)
        // Reads the first ten games of the slots partition for that category item and picks one by
        // name. first throws NoSuchElementException if the game is not on that page.
        val game = casino.getCategoriesScenario().games(AggregatorCategoryItemModel(PartitionType.SLOTS.id, listOf(12L)), 0, 10)
            .first { it.name == "Lucky Lemons" }

        repository.addFavorite(game, false, 0)
        // the next read comes from the back end, not from the list kept on the device
        repository.invalidateFavorites()
        assertEquals(listOf("Lucky Lemons"), repository.getFavoriteGames(false, endPoint).map { it.name })
        // isFavorite is checked after the backend read, so it reflects the list just loaded.
        assertTrue(repository.isFavorite(game, false, endPoint))

        // Removal goes by the game's id alone. The invalidate that follows makes the empty list
        // come from the back end as well.
        repository.removeFavorite(game.id, false, 0)
        repository.invalidateFavorites()
        assertEquals(emptyList<String>(), repository.getFavoriteGames(false, endPoint).map { it.name })
    }

    @Test
    fun aReadThatFailsOfflineKeepsTheFavouritesAndTheNextReadLoadsThemAgain() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        CasinoTestSupport.signIn(USER_ID)
        val repository = casino.favoritesRepository
        repository.clearFavorites(FavoriteClearSource.ALL, false, 0)
        // The first search hit for "cherry" becomes the only favourite, so the offline read has
        // exactly one name to keep.
        repository.addFavorite(casino.getSearchGamesScenario()("cherry", PartitionType.NOT_SET.id, 5).first(), false, 0)
        repository.invalidateFavorites()
        val urls = ServiceGenerator(RuntimeEnvironment.getApplication().getSharedPreferences(ServiceGenerator.PREFERENCES, Context.MODE_PRIVATE))
        // The working base URL is saved so it can be put back once the offline read is done.
        val backEnd = urls.baseUrl()

        // nothing listens on port 9 of the loopback: the connection is refused at once
        urls.setBaseUrl("http://127.0.0.1:9/")
        val offline = repository.getFavoriteGames(false, "http://pictures/").map { it.name }
        // The URL is restored before the asserts, so the second read below reaches the back end
        // again.
        urls.setBaseUrl(backEnd)

        assertEquals(1, offline.size)
        // The failed read still returns the one favourite, and the next read, back online, returns
        // the same names.
        assertEquals(offline, repository.getFavoriteGames(false, "http://pictures/").map { it.name })
    }

    @Test
    fun aGuestCannotAddAFavouriteAndNothingIsKept() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        // single() throws unless the guest's search for "cherry" returns exactly one game.
        val game = casino.getSearchGamesScenario()("cherry", PartitionType.NOT_SET.id, 5).single()

        // runCatching turns the expected throw into a value, so the test can check both the error
        // type and the local state afterwards.
        val failure = runCatching { casino.favoritesRepository.addFavorite(game, false, 0) }.exceptionOrNull()

        assertTrue(failure is UnauthorizedException)
        assertFalse(casino.favoritesLocalDataSource.isFavorite(game))
        // the add's turn was given back, so a later add may run
        assertTrue(casino.favoritesLocalDataSource.isAddAvailable())
    }

    @Test
    fun gamesReadByIdAreKeptUnderThePartnerOfTheProfileTheAppLoaded() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        CasinoTestSupport.signIn(USER_ID)
        // The user component is reached through the concrete AppComponentImpl, the same graph the
        // app built, so the profile it loads is the one the casino reads.
        val user = ((RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl).userComponent
        val ids = setOf(casino.getSearchGamesScenario()("cherry", PartitionType.NOT_SET.id, 5).first().id)
        val siteId = user.requestParams.getSiteId()

        // the profile's partner, "7" on the back end, reaches the casino through the app's one profile cache
        user.profileInteractor.getProfileInfoSuspend(force = true)
        // getProfileInfoSuspend runs first so that the games fetched here are cached under the
        // loaded partner.
        casino.favoritesRepository.getGames(ids, false, false, "http://pictures/")

        assertNotNull(casino.aggregatorLocalDataSource.getCachedGames(ids, false, siteId, 7))
        // The cache is keyed by partner as well as by ids and site: the same ids under partner 0
        // find nothing.
        assertNull(casino.aggregatorLocalDataSource.getCachedGames(ids, false, siteId, 0))
    }

    private companion object {
        const val USER_ID = 7210L
    }
}
