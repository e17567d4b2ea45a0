/*
 * Tests the game screen's graph by opening a real game screen through the router and reading its
 * fragment's graph. `openGame` sets the game's start in the store, builds the activity, navigates
 * to the game screen and waits until two market rows are shown. The tests then compare the
 * screen's rows with the game core's data, check that the cached feature provider shares the
 * core's data sources, and drive the core's expand and collapse calls. The controller is kept in a
 * field so that `@After` closes the activity of every test.
 */
package renbeno.core.di

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import app.renbeno.provider.DaggerFeatureProvider
import app.renbeno.provider.FeatureProviderCache
import backend.BackendServer
import backend.Store
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.renbeno.advanced.api.RenbeNoAdvancedScreenParams
import org.melvorix.renbeno.advanced.impl.di.RenbeNoGameComponent
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.welvavan.app.ApplicationLoader
import testing.waitFor

/** The game screens' graph: a game screen's view model works over the game core that the screen builds, and the screen's feature lives as long as the screen. */
@RunWith(RobolectricTestRunner::class)
class GameCoreGraphTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private var controller: ActivityController<ApplicationActivity>? = null

    @After
    fun closeActivity() {
        controller?.close()
    }

    private fun openGame(gameId: Long, sportId: Long): EvdeDexFragment {
        BackendServer.start()
        // The game's start is changed in the store before the activity is built, so the loaded
        // feed carries the new value.
        Store.list("sportsgames", "games").map { it.asJsonObject }.first { it["id"].asLong == gameId }.addProperty("start", 4102448400)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().also { controller = it }.get()
        app.getRouter().navigateTo(RenbeNoGameComponent.from(app).gameScreen(RenbeNoAdvancedScreenParams(gameId, sportId, gameId, false)))
        lateinit var fragment: EvdeDexFragment
        // The wait requires a view and exactly two market rows, and it assigns the lateinit
        // fragment when the condition holds.
        waitFor("the game's markets") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? EvdeDexFragment)
                ?.takeIf { it.view != null && it.markets().size == 2 }
                ?.also { fragment = it } != null
        }
        return fragment
    }

    /**
     * Each child of the markets row must be a TextView, otherwise the cast throws.
     */
    private fun EvdeDexFragment.markets() = requireView().requireViewById<LinearLayout>(R.id.game_markets).let { row ->
        (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun aGameScreenShowsWhatItsGameCoreLoadedAndKeepsItsFeatureWhileItLives() {
        val game = openGame(9002, 4)
        val core = game.graph.core.delegate

        // Each row shows a market's name and its odds after a colon.
        assertEquals(listOf("R. Castell win: 1.7", "M. Duvall win: 2.2"), game.markets())
        assertEquals(listOf("R. Castell win", "M. Duvall win"), core.marketsLocalDataSource.markets.value!!.map { it.name })
        // The feature provider is looked up by game id and the graph's key, and `assertSame` shows
        // it holds the very data sources of the core.
        val feature = FeatureProviderCache.getFeatureProvider(9002, game.graph.key) as DaggerFeatureProvider
        assertSame(core.marketsLocalDataSource, feature.marketsLocalDataSource)
        assertSame(core.cacheScoreLocalDataSource, feature.scoreLocalDataSource)

        // the screen goes: its view model lets the graph go, and the graph its feature
        controller!!.close()
        // The field is cleared so `@After` skips the activity already closed.
        controller = null
        // Once the screen is gone the lookup throws, so the provider was removed with the graph.
        assertTrue(runCatching { FeatureProviderCache.getFeatureProvider(9002, game.graph.key) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun theGameCoreNamesTheSportOfTheGameItsFeedLoaded() = runBlocking {
        val core = openGame(9002, 4).graph.core.delegate

        // The sport name is the first value the use case emits for sport id 4.
        assertEquals("Tennis", core.getSportNameUseCase(4).first())
    }

    @Test
    fun allOfASubGamesMarketsAreExpandedOnlyOnceEachIsAndCollapsingClosesThem() = runBlocking {
        val core = openGame(9002, 4).graph.core
        val markets = core.delegate.marketsLocalDataSource.markets.value!!
        val subGameId = markets.first().subGameId

        // Expanding the first market opens its events, but its sub-game's results stay closed
        // while the second market is not expanded.
        core.renbeNoHeader(markets[0].id, true)
        assertTrue(core.renbeNoEvents(markets[0].id).first())
        assertFalse(core.renbeNoResults(subGameId).first())
        core.renbeNoHeader(markets[1].id, true)
        // With both of the sub-game's markets expanded, the results open.
        assertTrue(core.renbeNoResults(subGameId).first())
        // the insights page's markets are opened apart
        assertFalse(core.renbeNoAnalytics(markets[0].id).first())

        // `renbeNoStatistics` collapses all of them, closing both the market's events and the
        // sub-game's results.
        core.renbeNoStatistics()
        assertFalse(core.renbeNoEvents(markets[0].id).first())
        assertFalse(core.renbeNoResults(subGameId).first())
    }
}
