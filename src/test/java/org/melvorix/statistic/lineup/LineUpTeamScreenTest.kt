/*
 * Robolectric tests for the single-team line-up screen (LineupTeamFragment). It is reached either
 * through the router (open) or by tapping a team's title in a finished game's statistic list. Each
 * test starts the back end, waits until the fragment has a view and has left Loading, and then
 * checks the ui state and the rows, message and retry views drawn for that one team.
 */
package org.melvorix.statistic.lineup

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.statistic.lineup.di.LineUpComponent
import org.melvorix.statistic.lineup.presentation.LineUpTeamUiState
import org.melvorix.statistic.lineup.presentation.LineupTeamFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.shown
import testing.waitForValue
import testing.withStatisticRow

@RunWith(RobolectricTestRunner::class)
class LineUpTeamScreenTest {
    /**
     * A getter, so each test reads the application Robolectric created for that test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /** Opens a team's line-up screen from the launcher through the app's router and waits for a loaded state. */
    private fun open(gameId: String, teamId: Long): LineupTeamFragment {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        // The team screen comes from the same LineUpComponent as the full line-up screen, here
        // built with both a game id and a team id.
        app.getRouter().navigateTo(LineUpComponent.from(app).lineUpTeamScreen(gameId, teamId))
        // Null until the container holds a LineupTeamFragment with a view and a state other than
        // Loading. Empty and Error end the wait as well as Content.
        val fragment = waitForValue("the team line-up screen") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? LineupTeamFragment)
                ?.takeIf { fragment -> fragment.view != null && fragment.viewModel.uiState.value !is LineUpTeamUiState.Loading }
        }
        // Runs queued main-looper work so the views reflect the final state before they are
        // asserted.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /** A finished game's statistic shows its line-up block, whose team's title opens that team's line-up. */
    @Test
    fun aTeamsLineUpShowsOnlyThatTeamStartersFirst() = withStatisticRow("Harbour City (4-4-2)") { activity ->
        val screen = waitForValue("the team's line-up") {
            // Waits for Content specifically, because the rows below exist only in that state.
            shown<LineupTeamFragment>(activity)?.takeIf { it.viewModel.uiState.value is LineUpTeamUiState.Content }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Uses the same row container id as the full line-up screen. Only the tapped team's title,
        // starters, Substitutes heading and substitutes are listed, and the other team is absent.
        val lines = screen.requireView().requireViewById<LinearLayout>(R.id.line_up_teams)
        assertEquals(
            listOf("Harbour City (4-4-2)", "1. Ari Lund, Goalkeeper", "9. Noa Brand, Forward", "Substitutes", "6. Ilan Voss, Midfielder"),
            (0 until lines.childCount).map { (lines.getChildAt(it) as TextView).text.toString() },
        )
    }

    @Test
    fun aTeamWithoutPlayersShowsTheEmptyStateAndAFailureTheRetry() {
        // The two opens in this test each build a new activity. The first one is not destroyed
        // before the second is opened.
        val empty = open("502", teamId = 14)
        assertTrue(empty.viewModel.uiState.value is LineUpTeamUiState.Empty)
        assertEquals(app.getString(R.string.line_up_empty), empty.requireView().requireViewById<TextView>(R.id.line_up_message).text)
        // An empty team is not an error, so retry stays hidden.
        assertEquals(View.GONE, empty.requireView().requireViewById<Button>(R.id.line_up_retry).visibility)

        // Game 999 is unknown to the back end, so the load for team 11 ends in Error and retry is
        // shown.
        val failed = open("999", teamId = 11)
        assertTrue(failed.viewModel.uiState.value is LineUpTeamUiState.Error)
        assertEquals(View.VISIBLE, failed.requireView().requireViewById<Button>(R.id.line_up_retry).visibility)
    }
}
