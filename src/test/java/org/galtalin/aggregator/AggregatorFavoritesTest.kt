package org.galtalin.aggregator

import com.melvorix.onexuser.domain.exceptions.UnauthorizedException
import kotlinx.coroutines.runBlocking
import org.galtalin.aggregator.api.model.FavoriteClearSource
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.api.navigation.AggregatorCategoryItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AggregatorFavoritesTest {

    @Test
    fun aFavouriteThatIsAddedIsThereOnTheNextReadAndGoneOnceRemoved() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        CasinoTestSupport.signIn()
        val repository = casino.favoritesRepository
        val endPoint = "http://pictures/"
        repository.clearFavorites(FavoriteClearSource.ALL, false, 0)
        val game = casino.getCategoriesScenario().games(AggregatorCategoryItemModel(PartitionType.SLOTS.id, listOf(12L)), 0, 10)
            .first { it.name == "Lucky Lemons" }

        repository.addFavorite(game, false, 0)
        // the next read comes from the back end, not from the list kept on the device
        repository.invalidateFavorites()
        assertEquals(listOf("Lucky Lemons"), repository.getFavoriteGames(false, endPoint).map { it.name })
        assertTrue(repository.isFavorite(game, false, endPoint))

        repository.removeFavorite(game.id, false, 0)
        repository.invalidateFavorites()
        assertEquals(emptyList<String>(), repository.getFavoriteGames(false, endPoint).map { it.name })
    }

    @Test
    fun aGuestCannotAddAFavouriteAndNothingIsKept() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        val game = casino.getSearchGamesScenario()("cherry", PartitionType.NOT_SET.id, 5).single()

        val failure = runCatching { casino.favoritesRepository.addFavorite(game, false, 0) }.exceptionOrNull()

        assertTrue(failure is UnauthorizedException)
        assertFalse(casino.favoritesLocalDataSource.isFavorite(game))
        // the add's turn was given back, so a later add may run
        assertTrue(casino.favoritesLocalDataSource.isAddAvailable())
    }
}
