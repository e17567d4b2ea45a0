/*
 * Robolectric tests for the line-up screen (LineUpFragment). Each test starts the back end first.
 * The screen is reached in one of two ways: open pushes it through the app's router, or
 * withStatisticRow taps the line-ups title in a game's statistic list. The tests then check the
 * view model's ui state together with the row, message and retry views the fragment draws,
 * covering the Content, Empty and Error cases.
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
import org.melvorix.statistic.lineup.presentation.LineUpFragment
import org.melvorix.statistic.lineup.presentation.LineUpUiState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.shown
import testing.waitForValue
import testing.withStatisticRow

@RunWith(RobolectricTestRunner::class)
class LineUpScreenTest {
    /**
     * A getter, so each read casts the application Robolectric has for the current test rather
     * than keeping one instance across tests.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        // Runs before every test so that the screens opened below have a back end to load their
        // line-ups from.
        BackendServer.start()
    }

    /** Opens the line-up screen from the launcher through the app's router and waits for a loaded state. */
    private fun open(gameId: String, teamId: Long = 0L): LineUpFragment {
        // setup() takes the activity through create, start and resume, so the container exists
        // before the router puts the screen into it.
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        app.getRouter().navigateTo(LineUpComponent.from(app).lineUpScreen(gameId, teamId))
        // The lambda yields null until the container holds a LineUpFragment with a view whose
        // state has left Loading. The wait therefore ends on Content, Empty or Error alike, and
        // each test asserts which one it got.
        val fragment = waitForValue("the line-up screen") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? LineUpFragment)
                ?.takeIf { fragment -> fragment.view != null && fragment.viewModel.uiState.value !is LineUpUiState.Loading }
        }
        // Runs the main looper's pending work so the views show the state just reached before the
        // caller reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * Reads the text of each child of line_up_teams in order. Every child must be a TextView, or
     * the cast throws.
     */
    private fun LineUpFragment.lines(): List<String> {
        val teams = requireView().requireViewById<LinearLayout>(R.id.line_up_teams)
        return (0 until teams.childCount).map { (teams.getChildAt(it) as TextView).text.toString() }
    }

    /** A finished game's statistic shows its line-up block, whose title opens the line-ups. */
    @Test
    fun aGamesLineUpsShowEachTeamsStartersThenSubstitutes() = withStatisticRow(app.getString(R.string.statistic_line_ups)) { activity ->
        val screen = waitForValue("the line-up screen") {
            // Unlike open, this waits for Content only, since only Content carries the rows
            // compared below.
            shown<LineUpFragment>(activity)?.takeIf { it.viewModel.uiState.value is LineUpUiState.Content }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Both teams appear in one column: each team's title with its formation, then its
        // starters, then a Substitutes heading and substitutes. The second team has no Substitutes
        // heading here, so the heading appears only for a team that has substitutes.
        assertEquals(
            listOf(
                "Harbour City (4-4-2)", "1. Ari Lund, Goalkeeper", "9. Noa Brand, Forward", "Substitutes", "6. Ilan Voss, Midfielder",
                "Lakeside Rovers (4-3-3)", "10. Theo Marsh, Forward",
            ),
            screen.lines(),
        )
    }

    @Test
    fun aTeamWithoutPlayersShowsTheEmptyState() {
        // Game 502 with team 14 is data for which the back end holds no players, so the state ends
        // in Empty.
        val screen = open("502", teamId = 14)

        assertTrue(screen.viewModel.uiState.value is LineUpUiState.Empty)
        assertEquals(View.VISIBLE, screen.requireView().requireViewById<View>(R.id.line_up_message_view).visibility)
        assertEquals(app.getString(R.string.line_up_empty), screen.requireView().requireViewById<TextView>(R.id.line_up_message).text)
        // The retry button stays hidden, because an empty line-up is a result, not a failure to
        // retry.
        assertEquals(View.GONE, screen.requireView().requireViewById<Button>(R.id.line_up_retry).visibility)
    }

    @Test
    fun aFailedLoadShowsTheErrorWithRetry() {
        // Game 999 is unknown to the back end, so loading fails and the state ends in Error.
        // teamId keeps its default of 0L.
        val screen = open("999")

        assertTrue(screen.viewModel.uiState.value is LineUpUiState.Error)
        val retry = screen.requireView().requireViewById<Button>(R.id.line_up_retry)
        // In the error state, retry is shown with its label, and the message view shows the
        // general data-retrieval error.
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(app.getString(R.string.line_up_retry), retry.text)
        assertEquals(app.getString(R.string.data_retrieval_error), screen.requireView().requireViewById<TextView>(R.id.line_up_message).text)
    }
}
