/*
 * Checks that the casino's feature and core feature, both taken from one aggregator component, see
 * the same favourite games. The test starts the fake back end, signs in and sets up the activity,
 * then finds a slots game in the lobby and adds it through the feature's favourites scenario. It
 * then reads it through the core's flow, clears the core's cache and reads again, and finally
 * removes it with the core's updater. Every flow read goes through favourites(), which takes the
 * first emission within 10 s.
 */
package aggregator.component

import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.api.navigation.AggregatorCategoryItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.signIn

/** The casino's core feature and feature component, made by the casino's graph, share its favourite games. */
@RunWith(RobolectricTestRunner::class)
class AggregatorCoreFeatureTest {

    @Test
    fun aFavouriteAddedThroughTheCasinoFeatureIsSeenByTheCoreFeatureWhoseCacheClearReloadsIt() = runBlocking {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        signIn(USER_ID)
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        // Both features come from this one component, which is what lets the later assertions show
        // that state is shared.
        val casino = app.applicationComponent.aggregatorComponent()
        val feature = casino.aggregatorFeature
        val core = casino.aggregatorCoreFeature
        // The arguments 0 and 10 are passed as the page bounds; the first call fails the test if
        // no game named Lucky Lemons comes back.
        val game = feature.getLobbyFeature().games(AggregatorCategoryItemModel(PartitionType.SLOTS.id, listOf(12L)), 0, 10)
            .first { it.name == "Lucky Lemons" }

        // With false the scenario adds the game: the next read lists it, and the call with true
        // below takes it out again.
        feature.getFavoritesScenario()(game, false, 0)
        assertEquals(listOf("Lucky Lemons"), favourites(core))

        // logout's clear drops the games kept on the device; the next read loads them from the back end again
        core.clearFavoritesCacheUseCase().clear()
        // The provider's own list is empty right after the clear, yet the read below still yields
        // the game, so the flow must have reloaded it.
        assertTrue(core.getAggregatorEventsProvider().getFavorites().isEmpty())
        assertEquals(listOf("Lucky Lemons"), favourites(core))

        core.getFavoritesUpdater()(game, true, 0)
        assertEquals(emptyList<String>(), favourites(core))
    }

    /**
     * The timeout makes a flow that never emits fail the test after 10 s instead of hanging it.
     */
    private suspend fun favourites(core: aggregatorcore.AggregatorCoreFeature) =
        withTimeout(10_000) { core.getFavoriteGamesFlowUseCase()().first() }.map { it.name }

    private companion object {
        const val USER_ID = 4681L
    }
}
