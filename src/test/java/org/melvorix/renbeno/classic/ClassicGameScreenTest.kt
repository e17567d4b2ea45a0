/*
 * Drives the classic game screen end to end under Robolectric. With the core config's
 * classicGameScreen flag set, a tap on a popular-feed row opens RenbeNoClassicFragment, and a
 * simulated network arrival lets it load its game. Changes to the stored game's start then move it
 * to live or past its end. Each test writes flags and game fields into Store before loading the
 * config and waits on view state with waitFor. In finally it closes the activity controller and
 * puts back the Store values it changed.
 */
package org.melvorix.renbeno.classic

import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.Store
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.feed.popular.presentation.sports.PopularSportsFragment
import org.melvorix.renbeno.classic.impl.presentation.RenbeNoClassicFragment
import org.melvorix.statistic.main.plain_list.presentation.MainStatisticFragment
import org.melvorix.statistic.statistic_core.presentation.rows.StatisticRowsUiState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.welvavan.app.ApplicationLoader
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ClassicGameScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader


    /**
     * requireView throws IllegalStateException before the view exists, and requireViewById throws
     * IllegalArgumentException if the id is absent.
     */
    private fun RenbeNoClassicFragment.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()

    /**
     * Every child is cast to TextView, so a child of another type throws ClassCastException; an
     * empty layout gives an empty list.
     */
    private fun RenbeNoClassicFragment.rows(id: Int) = requireView().requireViewById<LinearLayout>(id).let { row ->
        (0 until row.childCount).map { row.getChildAt(it) as TextView }
    }

    /**
     * Mutates the JSON object held in Store's list in place, so later reads of that game see the
     * new start; first throws if no stored game has the id.
     */
    private fun setStart(gameId: Long, start: Long) {
        Store.list("sportsgames", "games").map { it.asJsonObject }.first { it["id"].asLong == gameId }.addProperty("start", start)
    }

    @Test
    fun theRemoteConfigOpensAPopularGameInTheClassicScreenWhichFollowsItToLive() = runBlocking {
        BackendServer.start()
        // Kept so finally can reset the flag on the same config object.
        val config = Store.data("core")["config"].asJsonObject
        config.addProperty("classicGameScreen", true)
        setStart(9001, 4102444800)
        // Nullable and assigned inside try, so finally can still close the controller if setup
        // throws.
        var controller: org.robolectric.android.controller.ActivityController<ApplicationActivity>? = null
        try {
            controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
            val activity = controller!!.get()
            (app.applicationComponent as AppComponentImpl).mainMenuComponent.configRepository.loadConfig()
            lateinit var gameRow: TextView
            // Matches the row by its exact text, league then teams joined by an en dash, so a
            // change to the row format leaves the row unfound.
            waitFor("the popular feed's game") {
                val page = activity.supportFragmentManager.findFragmentById(R.id.container) as? MainFragment
                val feed = page?.childFragmentManager?.fragments?.filterIsInstance<PopularSportsFragment>()?.singleOrNull()
                val games = feed?.view?.findViewById<LinearLayout>(R.id.popular_sports_games)
                games?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }
                    ?.firstOrNull { it.text.toString() == "Coastal League: Harbor City – Lakeside Rovers" }?.also { gameRow = it } != null
            }
            // With the flag on, this tap must route to the classic screen, not the default game
            // screen.
            gameRow.performClick()
            lateinit var game: RenbeNoClassicFragment
            waitFor("the classic game screen") {
                (activity.supportFragmentManager.findFragmentById(R.id.container) as? RenbeNoClassicFragment)?.view != null
            }
            // the screen launches its game once the device is online
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
                .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            // Requires both the teams text and exactly three market rows, so the assertions below
            // see a fully bound screen and not a partial one.
            waitFor("the classic game screen with its markets") {
                (activity.supportFragmentManager.findFragmentById(R.id.container) as? RenbeNoClassicFragment)
                    ?.takeIf { it.view != null && it.text(R.id.match_info_teams).isNotEmpty() && it.rows(R.id.classic_game_markets).size == 3 }
                    ?.also { game = it } != null
            }
            assertEquals("Harbor City – Lakeside Rovers", game.text(R.id.match_info_teams))
            assertEquals("Coastal League", game.text(R.id.classic_game_title))
            // Insights is absent from the sub-games here because the config's hasGameInsights flag
            // is not set, unlike in the last test.
            assertEquals(listOf("Main", "1st half", "Corners", "Player duel"), game.rows(R.id.classic_game_sub_games).map { it.text.toString() })
            // The progress indicator must be hidden once content is bound.
            assertEquals(View.GONE, game.requireView().requireViewById<View>(R.id.classic_game_progress).visibility)
            // a line game has nothing to watch: the broadcast tab stays off
            assertFalse(game.requireView().requireViewById<Button>(R.id.match_info_tab_broadcast).isEnabled)

            // the game starts: through the move to live to the live game with its score and its video tab
            setStart(9001, System.currentTimeMillis() / 1000 - 5)
            // Allows up to 25 seconds because the move to live only shows after the screen picks
            // up the changed start.
            waitFor("the live game", seconds = 25) { game.text(R.id.match_info_score) == "1 : 0" }
            // Once live, the stub view must be gone.
            assertEquals(View.GONE, game.requireView().requireViewById<View>(R.id.classic_game_stub).visibility)
            waitFor("the video tab") { game.requireView().requireViewById<Button>(R.id.match_info_tab_broadcast).isEnabled }
            game.requireView().requireViewById<Button>(R.id.match_info_tab_broadcast).performClick()
            waitFor("the video") { game.requireView().requireViewById<View>(R.id.match_info_broadcast).visibility == View.VISIBLE }
            // Compares by text only against the classic_game_video string resource.
            assertTrue(game.text(R.id.match_info_broadcast) == app.getString(R.string.classic_game_video))
        } finally {
            // the screen's polling of the feeds ends with it, so no later test meets it
            controller?.close()
            // Reset in finally, so a failed assertion still leaves the flag off and the game's
            // start back at its fixed value.
            config.addProperty("classicGameScreen", false)
            setStart(9001, 4102444800)
        }
    }

    /**
     * A game that ends while the classic screen shows it gives way to its statistic (the statistic
     * service's game) when it has one, to the related games (the popular feed) when it hasn't.
     */
    @Test
    fun atItsEndAGameOpensItsStatisticOrElseTheRelatedGames() {
        BackendServer.start()
        val config = Store.data("core")["config"].asJsonObject
        config.addProperty("classicGameScreen", true)
        // Opens the game from the feed row with the given text, waits for its markets and sets its
        // start 200 minutes back. It then returns whatever fragment replaces the classic screen.
        // Its finally closes this activity and restores the start, so each call below begins from
        // a fresh activity.
        fun endGame(gameId: Long, row: String, start: Long): androidx.fragment.app.Fragment {
            val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
            try {
                val activity = controller.get()
                // runBlocking is needed here because this test body, unlike the first, is not a
                // coroutine.
                runBlocking { (app.applicationComponent as AppComponentImpl).mainMenuComponent.configRepository.loadConfig() }
                lateinit var gameRow: TextView
                waitFor("the popular feed's game") {
                    val page = activity.supportFragmentManager.findFragmentById(R.id.container) as? MainFragment
                    val feed = page?.childFragmentManager?.fragments?.filterIsInstance<PopularSportsFragment>()?.singleOrNull()
                    feed?.view?.findViewById<LinearLayout>(R.id.popular_sports_games)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }
                        ?.firstOrNull { it.text.toString() == row }?.also { gameRow = it } != null
                }
                gameRow.performClick()
                waitFor("the classic game screen") { (activity.supportFragmentManager.findFragmentById(R.id.container) as? RenbeNoClassicFragment)?.view != null }
                shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
                // Accepts any market rows rather than a count, so the same wait serves both games.
                waitFor("the game's markets") {
                    (activity.supportFragmentManager.findFragmentById(R.id.container) as? RenbeNoClassicFragment)?.let { it.rows(R.id.classic_game_markets).isNotEmpty() } == true
                }
                // started long enough ago for its time to be over
                setStart(gameId, System.currentTimeMillis() / 1000 - 200 * 60)
                lateinit var next: androidx.fragment.app.Fragment
                // Waits up to 30 seconds for any non-classic fragment with a view; the caller
                // checks its type.
                waitFor("the screen after the game", seconds = 30) {
                    activity.supportFragmentManager.findFragmentById(R.id.container)?.takeIf { it !is RenbeNoClassicFragment && it.view != null }?.also { next = it } != null
                }
                return next
            } finally {
                controller.close()
                setStart(gameId, start)
            }
        }
        try {
            // The cast throws ClassCastException if game 9001 leads anywhere but the statistic
            // screen.
            val statistic = endGame(9001, "Coastal League: Harbor City – Lakeside Rovers", 4102444800) as MainStatisticFragment
            // Waits only for Loading to end, then asserts Content, so an error state fails at the
            // assertion instead of at the wait.
            waitFor("the statistic's blocks") { statistic.viewModel.uiState.value !is StatisticRowsUiState.Loading }
            assertTrue(statistic.viewModel.uiState.value is StatisticRowsUiState.Content)
            // Game 9002 has no statistic, so its end must lead to the popular feed.
            assertTrue(endGame(9002, "Open Series: R. Castell – M. Duvall", 4102448400) is PopularSportsFragment)
        } finally {
            // Only the flag is reset here; each endGame call has already restored its game's
            // start.
            config.addProperty("classicGameScreen", false)
        }
    }

    /** The sub-games are built from the feed's entries; the insights page, which the remote config allows and the game has, comes second. */
    @Test
    fun aGameWithInsightsListsItsInsightsPageSecond() {
        BackendServer.start()
        val config = Store.data("core")["config"].asJsonObject
        config.addProperty("classicGameScreen", true)
        // The insights page needs both this config flag and the stored game's insights field set
        // below.
        config.addProperty("hasGameInsights", true)
        // Kept so finally can clear the same object's insights field.
        val stored = Store.list("sportsgames", "games").map { it.asJsonObject }.first { it["id"].asLong == 9001L }
        stored.addProperty("insights", true)
        // Sets the start explicitly instead of relying on the value held in Store.
        setStart(9001, 4102444800)
        var controller: org.robolectric.android.controller.ActivityController<ApplicationActivity>? = null
        try {
            controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
            val activity = controller!!.get()
            runBlocking { (app.applicationComponent as AppComponentImpl).mainMenuComponent.configRepository.loadConfig() }
            lateinit var gameRow: TextView
            waitFor("the popular feed's game") {
                val page = activity.supportFragmentManager.findFragmentById(R.id.container) as? MainFragment
                val feed = page?.childFragmentManager?.fragments?.filterIsInstance<PopularSportsFragment>()?.singleOrNull()
                val games = feed?.view?.findViewById<LinearLayout>(R.id.popular_sports_games)
                games?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }
                    ?.firstOrNull { it.text.toString() == "Coastal League: Harbor City – Lakeside Rovers" }?.also { gameRow = it } != null
            }
            gameRow.performClick()
            waitFor("the classic game screen") {
                (activity.supportFragmentManager.findFragmentById(R.id.container) as? RenbeNoClassicFragment)?.view != null
            }
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
                .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            lateinit var game: RenbeNoClassicFragment
            // Waits for any sub-game row, then checks the whole list and its order at once.
            waitFor("the game's sub-games") {
                (activity.supportFragmentManager.findFragmentById(R.id.container) as? RenbeNoClassicFragment)
                    ?.takeIf { it.view != null && it.rows(R.id.classic_game_sub_games).isNotEmpty() }?.also { game = it } != null
            }
            // Insights comes between Main and the feed's entries, which keep their order from the
            // first test.
            assertEquals(listOf("Main", "Insights", "1st half", "Corners", "Player duel"),
                game.rows(R.id.classic_game_sub_games).map { it.text.toString() })
        } finally {
            controller?.close()
            config.addProperty("classicGameScreen", false)
            config.addProperty("hasGameInsights", false)
            // Clears every value this test set, even if an assertion failed.
            stored.addProperty("insights", false)
        }
    }
}
