/*
 * Robolectric tests for the statistic list screen, MainStatisticFragment. It has three view
 * models: the statistic blocks, the game events and the forecast, each exposing a
 * StatisticRowsUiState. There are two ways in. withStatistic routes straight to a statistic game
 * id. withFinishedGamesStatistic taps a popular-feed game and makes it finish while its screen is
 * open. Both hand over to checkShown, which waits for all three blocks to leave Loading, runs the
 * assertions and then destroys the activity. setStart rewrites a game's stored start so a
 * scheduled game can become a finished one, and the finally block puts the start back.
 */
package org.melvorix.statistic.main

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.Store
import java.time.Duration
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.feed.popular.presentation.sports.PopularSportsFragment
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexFragment
import org.robolectric.android.controller.ActivityController
import testing.waitForValue
import org.melvorix.renbeno.advanced.impl.di.RenbeNoGameComponent
import org.melvorix.statistic.main.plain_list.presentation.MainStatisticFragment
import org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate.HeaderState
import org.melvorix.statistic.statistic_core.presentation.rows.StatisticRow
import org.melvorix.statistic.statistic_core.presentation.rows.StatisticRowsUiState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MainStatisticListScreenTest {
    /**
     * A getter, so every read uses the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /** Opens game [gameId]'s statistic through the game screens' statistic link and checks it once its three blocks have loaded. */
    private fun withStatistic(gameId: String, check: (MainStatisticFragment) -> Unit) {
        // The controller is kept rather than only the activity, so checkShown can pause, stop and
        // destroy it afterwards.
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        app.getRouter().navigateTo(RenbeNoGameComponent.from(app).statisticScreenFactory().getStatisticScreen(gameId, 1))
        checkShown(controller, "the statistic of game $gameId", check = check)
    }

    /** Checks the statistic screen on [controller] once its three blocks have loaded, then closes the activity. */
    private fun checkShown(controller: ActivityController<ApplicationActivity>, what: String, step: Duration? = null, check: (MainStatisticFragment) -> Unit) {
        // Set from inside the wait lambda, so the last fragment found is still available after
        // waitFor returns.
        var screen: MainStatisticFragment? = null
        // The wait is given up to 30 seconds. step is passed on unchanged and is null unless a
        // caller sets a frame.
        waitFor(what, seconds = 30, step = step) {
            screen = controller.get().supportFragmentManager.findFragmentById(R.id.container) as? MainStatisticFragment
            // True only when a fragment with a view was found and none of the three view models is
            // still Loading. Because && short-circuits, the !! run only after screen?.view proved
            // screen non-null.
            screen?.view != null && listOf(screen!!.viewModel, screen!!.gameEventsViewModel, screen!!.forecastViewModel)
                .none { it.uiState.value is StatisticRowsUiState.Loading }
        }
        check(screen!!)
        // Gives the main looper 100 ms before the activity is paused, stopped and destroyed. Each
        // call of withStatistic therefore ends with its own activity closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }

    private fun setStart(gameId: Long, start: Long) {
        // Finds the entry with id gameId in the store's sportsgames/games list and overwrites its
        // start property in place, in seconds. first throws NoSuchElementException when no game
        // has that id.
        Store.list("sportsgames", "games").map { it.asJsonObject }.first { it["id"].asLong == gameId }.addProperty("start", start)
    }

    /**
     * As a new user: the popular feed's game 9001 opened with a tap, the game ends while its screen is open,
     * and the screen gives way to the game's statistic (the statistic service's game 7001).
     */
    private fun withFinishedGamesStatistic(check: (MainStatisticFragment) -> Unit) {
        // Sets the same start value the finally block restores, so the test begins and ends with
        // game 9001 in that state.
        setStart(9001, 4102444800)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        // A 20 ms step used for every wait on this path.
        val frame = Duration.ofMillis(20)
        try {
            // Yields the feed row whose text matches the game's title. It stays null while the
            // main page, its single PopularSportsFragment child or the games list is not there
            // yet. Every child of the list must be a TextView.
            val row = waitForValue("the popular feed's game", step = frame) {
                val page = controller.get().supportFragmentManager.findFragmentById(R.id.container) as? MainFragment
                val feed = page?.childFragmentManager?.fragments?.filterIsInstance<PopularSportsFragment>()?.singleOrNull()
                feed?.view?.findViewById<LinearLayout>(R.id.popular_sports_games)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }
                    ?.firstOrNull { it.text.toString() == "Coastal League: Harbor City – Lakeside Rovers" }
            }
            // The tap opens the game's screen, an EvdeDexFragment, in the activity's container.
            row.performClick()
            waitFor("the game", step = frame) { (controller.get().supportFragmentManager.findFragmentById(R.id.container) as? EvdeDexFragment)?.view != null }
            // started 106 minutes ago: its 105 minutes are over
            setStart(9001, System.currentTimeMillis() / 1000 - 106 * 60)
            // Nothing else is tapped or routed. The game screen is expected to replace itself with
            // the statistic once the changed start makes the game finished.
            checkShown(controller, "the finished game's statistic", frame, check)
        } finally {
            // Runs even when a wait or assertion throws, so later tests read game 9001's start
            // unchanged.
            setStart(9001, 4102444800)
        }
    }

    /**
     * Flattens a Content state into strings: a Title row gives its text, and a Cells row gives its
     * cells joined by " | ". Any other state makes the cast throw.
     */
    private fun StatisticRowsUiState.rows() = (this as StatisticRowsUiState.Content).rows.map {
        when (it) {
            is StatisticRow.Title -> it.text
            is StatisticRow.Cells -> it.cells.joinToString(" | ")
        }
    }

    @Test
    fun aGameStatisticListsItsBlocksEventsAndForecastUnderBothTeamsHeader() = withFinishedGamesStatistic { screen ->
        waitFor("the header") { screen.viewModel.headerState.value != null }
        // The wait above only ensures the header is non-null. This cast further requires it to be
        // Success.
        val header = (screen.viewModel.headerState.value as HeaderState.Success).headerModel
        assertEquals(listOf("Harbour City", "Lakeside Rovers"), listOf(header.firstTeam.teamName(), header.secondTeam.teamName()))
        // Rows are grouped under titles: the score table by halves, the last games, the next games
        // with "-" in place of a score, and head-to-head.
        assertEquals(
            listOf(
                app.getString(R.string.statistic_score_table), "1st half | 1 : 0", "2nd half | 1 : 1",
                app.getString(R.string.last_games), "Harbour City | 0 : 2 | Northbridge FC", "Lakeside Rovers | 3 : 1 | Harbour City",
                "Riverside United | 1 : 1 | Lakeside Rovers",
                app.getString(R.string.statistic_last_game_pager_next_games), "Northbridge FC | - | Harbour City",
                app.getString(R.string.head_2_head_meeting), "Lakeside Rovers | 3 : 1 | Harbour City",
            ),
            screen.viewModel.uiState.value.rows(),
        )
        // goals and cards only (the shots are left out), in the order they happened
        assertEquals(
            listOf("goal | Noa Brand | Harbour City", "goal | Noa Brand | Harbour City", "card | Ilan Voss | Harbour City",
                "card | Ari Lund | Harbour City", "card | Ari Lund | Harbour City", "goal | Theo Marsh | Lakeside Rovers"),
            screen.gameEventsViewModel.uiState.value.rows(),
        )
        // Harbour City lost both its games before, Lakeside Rovers won one and drew one
        assertEquals(listOf("1 | Harbour City | 0%", "X |  | 25%", "2 | Lakeside Rovers | 75%"), screen.forecastViewModel.uiState.value.rows())
    }

    @Test
    fun aGameWithNoStatisticsShowsEachBlocksEmptyStateAndAnUnknownGameTheErrors() {
        // Game 7006 exists but has no statistics. Each block's Empty state names its own message
        // resource, in the same order as the view models.
        withStatistic("7006") { screen ->
            val empty = listOf(screen.viewModel, screen.gameEventsViewModel, screen.forecastViewModel)
                .map { (it.uiState.value as StatisticRowsUiState.Empty).lottieConfig.messageRes }
            assertEquals(listOf(R.string.statistic_empty, R.string.statistic_game_events_empty, R.string.statistic_forecast_empty), empty)
        }
        // Game 999 is unknown, so all three blocks end in Error rather than Empty. This call opens
        // and closes its own activity.
        withStatistic("999") { screen ->
            assertTrue(listOf(screen.viewModel, screen.gameEventsViewModel, screen.forecastViewModel)
                .all { it.uiState.value is StatisticRowsUiState.Error })
        }
    }
}
