/*
 * Tests the casino game search view model, which comes from the aggregator component's view model
 * factory after the fake back end and the app activity are up. State is read from the view model's
 * state flow. awaitState lets the casino test support idle until a predicate on that state holds.
 * The first test signs in, clears the favourites, finds one game through the search scenario and
 * marks it as a favourite, then checks that a search marks it and that removing it clears the
 * mark. The second test checks an unmatched query and a blank one.
 */
package org.melvorix.search.impl.presentation.aggregator_games

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.galtalin.aggregator.CasinoTestSupport
import org.galtalin.aggregator.api.model.FavoriteClearSource
import org.galtalin.aggregator.api.model.PartitionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.search.impl.presentation.aggregator_games.AggregatorGameSearchViewModel.State
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.signIn

/** The app search's casino games, from the casino graph's view model factory. */
@RunWith(RobolectricTestRunner::class)
class AggregatorGameSearchViewModelTest {
    /**
     * A getter, so every access reads the current application; the cast assumes the test
     * application is an ApplicationLoader.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    /**
     * The back end starts first, then the activity is set up, and only then is the view model
     * taken from the factory.
     */
    private fun start(): AggregatorGameSearchViewModel {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        return app.applicationComponent.aggregatorComponent().getViewModelFactory().create(AggregatorGameSearchViewModel::class.java)
    }

    /**
     * Returns the state read after the wait, which is the one that met done unless the state
     * changed in between.
     */
    private fun awaitState(viewModel: AggregatorGameSearchViewModel, done: (State) -> Boolean): State {
        CasinoTestSupport.idleUntil { done(viewModel.getState().value) }
        return viewModel.getState().value
    }

    @Test
    fun aFavouriteFoundByPartOfItsNameIsMarkedAndRemovedFromTheResults() = runBlocking {
        // Signed in before start(), so the app starts with this user.
        signIn(USER_ID)
        val viewModel = start()
        val casino = app.applicationComponent.aggregatorComponent()
        // Clearing all favourites first means only the game added below can show as a favourite.
        casino.favoritesRepository.clearFavorites(FavoriteClearSource.ALL, false, 0)
        // single() fails unless the query "lemon" matches exactly one game, which pins the game
        // the test works with.
        val lemons = casino.getSearchGamesScenario()("lemon", PartitionType.NOT_SET.id, 5).single()
        casino.favoritesRepository.addFavorite(lemons, false, 0)

        // The upper-case query still finds "Lucky Lemons", so matching takes part of the name and
        // ignores case.
        viewModel.onSearch("LEMON")
        val found = awaitState(viewModel) { it is State.Games } as State.Games
        assertEquals(listOf("Lucky Lemons" to true), found.items.map { it.game.name to it.isFavorite })

        viewModel.onRemoveFavorite(lemons)
        // Waits until no listed item is marked. The game stays in the list with its flag false, as
        // the next assertion shows.
        val after = awaitState(viewModel) { (it as? State.Games)?.items?.none { item -> item.isFavorite } == true } as State.Games
        assertEquals(listOf(false), after.items.map { it.isFavorite })
        casino.favoritesRepository.invalidateFavorites()
        // After the favourites are invalidated, the repository reads an empty favourites list.
        assertEquals(emptyList<String>(), casino.favoritesRepository.getFavoriteGames(false, "http://pictures/").map { it.name })
    }

    @Test
    fun anEmptyQueryShowsNoneAndAnUnknownNameNothingFound() {
        val viewModel = start()

        viewModel.onSearch("zzqx")
        // The search runs asynchronously, so NothingFound is awaited rather than read at once.
        assertEquals(State.NothingFound, awaitState(viewModel) { it == State.NothingFound })
        viewModel.onSearch("  ")
        // A query of only spaces gives Empty with no wait, read straight from the state.
        assertEquals(State.Empty, viewModel.getState().value)
    }

    private companion object {
        const val USER_ID = 4682L
    }
}
