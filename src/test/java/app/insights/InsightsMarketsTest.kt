/*
 * Robolectric tests of the insights page of a game's markets. openInsights() starts the fake back
 * end, sets up the activity and gives the game screen's graph a component under KEY. It then
 * routes to the insights fragment made with the same KEY and polls the page until the status text
 * and row count pass the given check. Two tests use it, one for a known game and one for an
 * unknown game. The third marks back end game 9002 as having insights, opens its game screen and
 * clicks the insights sub-game row. After each test, closeActivity idles the looper and closes
 * whichever activity was kept in controller.
 */
package app.insights

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.example.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.renbeno.advanced.api.RenbeNoAdvancedScreenParams
import org.melvorix.renbeno.advanced.impl.di.RenbeNoGameComponent
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexFragment
import org.melvorix.renbeno.markets.api.navigation.MarketsParams
import org.melvorix.renbeno.markets.impl.presentation.insights.InsightsMarketsFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.welvavan.app.ApplicationLoader
import java.time.Duration
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class InsightsMarketsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    /**
     * Kept so that closeActivity can close the activity even when an assertion fails.
     */
    private var controller: ActivityController<ApplicationActivity>? = null

    @After
    fun closeActivity() {
        // The looper runs 100 ms of pending work before the activity is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller?.close()
    }

    /** Opens the insights page of game [gameId] on the game screen's graph and waits until [status] reads as [done] says. */
    private fun openInsights(gameId: Long, done: (String, Int) -> Boolean): InsightsMarketsFragment {
        BackendServer.start()
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().also { controller = it }.get()
        // The game's component is made under KEY before the route, because the fragment below is
        // created with that same KEY.
        RenbeNoGameComponent.from(app).game(KEY, RenbeNoAdvancedScreenParams(gameId, 1, gameId, false))
        app.getRouter().navigateTo(FragmentScreen { InsightsMarketsFragment.newInstance(KEY, MarketsParams(gameId, gameId, 1, false)) })
        // Polls every 20 ms; done gets the status text and the number of listed rows.
        return waitForValue("the insights page", step = Duration.ofMillis(20)) {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? InsightsMarketsFragment)?.takeIf { page ->
                val view = page.view
                view != null && done(view.requireViewById<TextView>(R.id.insights_status).text.toString(),
                    view.requireViewById<LinearLayout>(R.id.insights_list).childCount)
            }
        }
    }

    @Test
    fun theGamesInsightsOnOfferShowTheBestRatedFirst() {
        // The page counts as ready as soon as any row is listed.
        val page = openInsights(501) { _, rows -> rows > 0 }

        val list = page.requireView().requireViewById<LinearLayout>(R.id.insights_list)
        // Each row is a TextView; its text is compared with the formatted insights_row strings.
        val rows = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        // the third insight's outcome is closed: it is left out
        assertEquals(
            listOf(
                app.getString(R.string.insights_row, "Both teams scored in each of their last 3 meetings", "Both teams to score", "Yes", 1.7),
                app.getString(R.string.insights_row, "Over 2.5 goals in 4 of the home side's last 5 games", "Total", "Over 2.5", 1.85),
            ),
            rows,
        )
    }

    @Test
    fun anUnknownGameShowsWhyThereAreNoInsights() {
        val loading = app.getString(R.string.insights_loading)
        // For an unknown game the wait lasts until the status shows something other than the
        // loading text.
        val page = openInsights(999_999) { status, _ -> status.isNotEmpty() && status != loading }

        val status = page.requireView().requireViewById<TextView>(R.id.insights_status).text.toString()
        // Only the failure text's part before its colon is compared, so the test does not depend
        // on the error detail that follows.
        assertEquals(true, status.startsWith(app.getString(R.string.insights_failed, "").substringBefore(":")))
    }

    @Test
    fun choosingTheInsightsSubGameOnTheGameScreenOpensTheGamesInsights() {
        BackendServer.start()
        // The back end's game 9002 is changed in place: a start time is set and insights are
        // turned on, and the finally block removes the insights flag.
        val game = Store.objects("sportsgames", "games").first { it["id"].asLong == 9002L }
        game.addProperty("start", 4102444800)
        game.addProperty("insights", true)
        try {
            val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().also { controller = it }.get()
            // the insights page is offered by the remote config that the start loads
            kotlinx.coroutines.runBlocking { app.appStartFeature.startupHandler.awaitStart() }
            // The game screen is opened through the router with the params of game 9002.
            app.getRouter().navigateTo(RenbeNoGameComponent.from(app).gameScreen(RenbeNoAdvancedScreenParams(9002, 4, 9002, false)))
            val label = app.getString(R.string.game_sub_game_insights)
            // Polls for the sub-game row whose text equals the insights label, then clicks it.
            waitForValue("the insights row", step = Duration.ofMillis(20)) {
                val row = (activity.supportFragmentManager.findFragmentById(R.id.container) as? EvdeDexFragment)?.view
                    ?.findViewById<LinearLayout>(R.id.game_sub_games)
                row?.let { (0 until it.childCount).map { i -> it.getChildAt(i) as TextView } }?.firstOrNull { it.text == label }
            }.performClick()

            // The wait ends when the insights fragment is in the container and lists at least one
            // row.
            val rows = waitForValue("the insights", step = Duration.ofMillis(20)) {
                val list = (activity.supportFragmentManager.findFragmentById(R.id.container) as? InsightsMarketsFragment)?.view
                    ?.findViewById<LinearLayout>(R.id.insights_list)
                list?.takeIf { it.childCount > 0 }?.let { (0 until it.childCount).map { i -> (it.getChildAt(i) as TextView).text.toString() } }
            }
            // Game 9002 offers exactly one insight.
            assertEquals(listOf(app.getString(R.string.insights_row, "Four of the players' last five meetings went to a fourth set", "Total sets", "Over 3.5", 1.9)), rows)
        } finally {
            game.remove("insights")
        }
    }

    private companion object {
        const val KEY = "insights_test_game"
    }
}
