/*
 * Drives the cricket match-progress screen through the running app and checks what it draws. open
 * starts the back end, opens a finished game by id under the CRICKET sport and waits until the
 * fragment's view model has left Loading. The helper extensions then read the screen's own views:
 * the tab buttons in the cricket_tabs row, the over lines of the page fragment in cricket_page,
 * and the message text. One test checks the innings' tabs and switching between them; the other
 * checks the Empty state of a game without progress.
 */
package cricket.matchprogress

import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.statistic.match_progress.match_progress_cricket.presentation.fragments.MatchProgressCricketFragment
import org.melvorix.statistic.match_progress.match_progress_cricket.presentation.fragments.MatchProgressCricketPagerItemFragment
import org.melvorix.statistic.match_progress.match_progress_cricket.presentation.fragments.MatchProgressCricketUiState
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.openSportGame
import testing.shown
import testing.waitFor
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class MatchProgressCricketScreenTest {
    /**
     * A getter, so the application is read again on each use; the cast to ApplicationLoader is
     * only used here to read string resources.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    /** Opens finished cricket game [gameId] by its link; the game gives way to its statistic, the match progress. */
    private fun open(gameId: Long): MatchProgressCricketFragment {
        // The back end is started before the game is opened, so the screen's first load already
        // has a server to answer it.
        BackendServer.start()
        val activity = openSportGame(gameId, CRICKET)
        return waitForValue("the match progress") {
            // takeIf gives null while the state is still Loading, so the wait ends only once the
            // fragment has reached a settled state, either with data or Empty.
            shown<MatchProgressCricketFragment>(activity)?.takeIf { it.viewModel.uiState.value != MatchProgressCricketUiState.Loading }
        }
    }

    /**
     * The tabs are the row's children in layout order; each one is cast to Button, so any other
     * kind of child would throw.
     */
    private fun MatchProgressCricketFragment.tabs(): List<Button> =
        requireView().requireViewById<LinearLayout>(R.id.cricket_tabs).let { row -> (0 until row.childCount).map { row.getChildAt(it) as Button } }

    private fun MatchProgressCricketFragment.overs(): List<String> {
        // Returns an empty list, rather than failing, while the page fragment or its view is not
        // there yet, so waitFor can poll it before the page attaches.
        val page = childFragmentManager.findFragmentById(R.id.cricket_page) as? MatchProgressCricketPagerItemFragment ?: return emptyList()
        val list = page.view?.findViewById<LinearLayout>(R.id.cricket_overs) ?: return emptyList()
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    private fun MatchProgressCricketFragment.message() = requireView().requireViewById<TextView>(R.id.cricket_message).text.toString()

    /** A tab an inning with its score and overs; the first inning's overs first, another tab shows its own. */
    @Test
    fun theMatchProgressShowsEachInningsOvers() {
        val screen = open(9003)
        waitFor("the innings' tabs") {
            // Each label gives runs/wickets and overs. For example, the first inning's overs below
            // total 12+9+1 = 22 runs and 1 wicket, and two full overs plus one ball make "2.1 ov".
            screen.tabs().map { it.text.toString() } == listOf("Harbor Kings 22/1 (2.1 ov)", "Valley Royals 8/1 (1.0 ov)")
        }
        waitFor("the first inning's overs") {
            screen.overs() == listOf("Over 1: 1 4 0 W 6 1 · 12 runs, 1 wkts", "Over 2: 2 2 0 1 4 0 · 9 runs, 0 wkts", "Over 3: 1 · 1 runs, 0 wkts")
        }

        // Tapping the last tab swaps the page to the second inning; its one over sums 0+0+6+1+0+1
        // = 8 runs with one W.
        screen.tabs().last().performClick()
        waitFor("the second inning's overs") { screen.overs() == listOf("Over 1: 0 0 6 1 W 1 · 8 runs, 1 wkts") }
        // After the switch, only the tapped tab is selected.
        assertEquals(listOf(false, true), screen.tabs().map { it.isSelected })
    }

    @Test
    fun aGameWithoutProgressShowsItsEmptyState() {
        val empty = open(9005)
        // This is checked at once, since open has already waited past Loading.
        assertEquals(MatchProgressCricketUiState.Empty, empty.viewModel.uiState.value)
        waitFor("the empty message") { empty.message() == app.getString(R.string.cricket_no_progress) }
        // An empty state builds no tabs at all in the row.
        assertEquals(emptyList<Button>(), empty.tabs())
    }

    private companion object {
        /**
         * Passed to openSportGame as the game's sport id.
         */
        const val CRICKET = 66L
    }
}
