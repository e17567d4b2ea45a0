/*
 * Robolectric tests for MainStatisticComponentFragment, the main statistic of a single game. It is
 * opened by tapping the main-statistic row of a finished game's statistic list, with a statistic
 * game id. The tests check the header, the score by period, and the statistic game ids on each tab
 * page. They also cover the Empty and Error states, and check that the navigation bar closes the
 * screen while the selected tab page survives reopening.
 */
package org.melvorix.statistic.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import backend.BackendServer
import java.time.Duration
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.statistic.main.common.presentation.MainStatisticComponentFragment
import org.melvorix.statistic.main.common.presentation.gamesOf
import org.melvorix.statistic.main.common.presentation.last_games.LastGamesUiState
import org.melvorix.statistic.main.common.presentation.viewmodel.MainStatisticUiState
import org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate.HeaderState
import org.melvorix.uikit.components.toolbar.statical.DSNavigationBarStatic
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.shown
import testing.waitForValue
import testing.withStatisticRow
import uimodel.StatusUiModel
import uistate.ComponentUiState

@RunWith(RobolectricTestRunner::class)
class MainStatisticScreenTest {
    /**
     * A getter, so it reads the application of the current Robolectric test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /**
     * Opens the main statistic of finished game 9001's statistic game [gameId] from its statistic list's row and waits until
     * its blocks and (unless [header] is false) its header are loaded.
     */
    private fun open(gameId: String, header: Boolean = true): MainStatisticComponentFragment =
        withStatisticRow(app.getString(R.string.statistic_main), gameId) { activity ->
            waitForValue("the statistic") {
                // Null until the main state has left Loading and, when header is true, the header
                // state is set. The unknown game is opened with header false, so that wait does
                // not depend on a header. Afterwards, 500 ms of main-looper time let the views
                // catch up.
                shown<MainStatisticComponentFragment>(activity)?.takeIf { fragment ->
                    fragment.viewModel.uiState.value !is MainStatisticUiState.Loading && (!header || fragment.viewModel.headerState.value != null)
                }
            }
        }.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    /**
     * Gives the statistic game ids of the games on page [page]. Any state other than Content makes
     * the cast throw.
     */
    private fun ComponentUiState<LastGamesUiState>.ids(page: Int) =
        (this as ComponentUiState.Content).value.lastGamesUiModel.gamesOf(page).map { it.statisticGameId }

    @Test
    fun aGameShowsBothTeamsHeaderAboveItsTables() {
        val screen = open("7001")

        val header = (screen.viewModel.headerState.value as HeaderState.Success).headerModel
        assertEquals(listOf("Harbour City", "Lakeside Rovers"), listOf(header.firstTeam.teamName(), header.secondTeam.teamName()))
        assertEquals("Football", header.title)
        assertEquals("2 : 1", header.score)
        // The status must be a TimestampWithSuffix, or the cast throws. Its suffix carries the
        // full-time text.
        assertEquals("Full time", (header.status as StatusUiModel.TimestampWithSuffix).suffix)

        val content = (screen.viewModel.uiState.value as MainStatisticUiState.Content).mainStatistic
        val periods = (content.scoreUiState as ComponentUiState.Content).value.gamePeriodsUiModel.periods
        // Each period reads as its title plus both teams' values. 1-0 and 1-1 add up to the
        // header's 2 : 1.
        assertEquals(listOf("1st half 1-0", "2nd half 1-1"), periods.map { "${it.title} ${it.teamOneValue}-${it.teamTwoValue}" })
        // Last games span two pages of two games each. Game 7004 appears on both pages and in
        // head-to-head.
        assertEquals(listOf("7002", "7004"), content.lastGamesUiState.ids(0))
        assertEquals(listOf("7003", "7004"), content.lastGamesUiState.ids(1))
        assertEquals(listOf("7005"), content.featureGamesUiState.ids(0))
        assertEquals(listOf("7004"), content.gamesUiState.ids(0))
        assertEquals(listOf(R.string.last_games, R.string.statistic_last_game_pager_next_games, R.string.head_2_head_meeting),
            content.menuItems.map { it.title })
    }

    @Test
    fun aGameWithNoStatisticsShowsTheEmptyStateUnderItsHeaderAndAnUnknownGameTheError() {
        val screen = open("7006")
        // With no statistics, the body is Empty but the header still loads, and its score shows
        // the vs string instead of numbers.
        assertTrue(screen.viewModel.uiState.value is MainStatisticUiState.Empty)
        val header = (screen.viewModel.headerState.value as HeaderState.Success).headerModel
        assertTrue(header.firstTeam.hasTwoPlayers())
        assertEquals(app.getString(R.string.vs), header.score)

        val unknown = open("999", header = false)
        assertTrue(unknown.viewModel.uiState.value is MainStatisticUiState.Error)
    }

    /** The static navigation bar that [view] holds, if any. */
    private fun navigationBar(view: View?): DSNavigationBarStatic? = when (view) {
        is DSNavigationBarStatic -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { navigationBar(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theNavigationBarLeavesTheScreenAndReopeningTheGameKeepsItsTeamTab() {
        val screen = open("7001")
        // Searches the view tree depth-first for the first DSNavigationBarStatic. checkNotNull
        // fails with the given message if there is none.
        val bar = checkNotNull(navigationBar(screen.view)) { "The screen has no navigation bar" }
        assertEquals(app.getString(R.string.statistic), bar.getTitle().toString())
        // Selects tab 1 before leaving, so reopening the game can show whether the page was kept.
        screen.viewModel.selectTab(1)

        // The back control is taken as the first child of the bar's first child, which must be a
        // ViewGroup.
        val back = (bar.getChildAt(0) as ViewGroup).getChildAt(0)
        back.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the click and an idle main looper, the fragment is either being removed or already
        // detached.
        assertTrue(screen.isRemoving || !screen.isAdded)

        val reopened = open("7001")
        // The new fragment's currentTabPage is still 1, so the chosen tab outlives the closed
        // screen.
        assertEquals(1, (reopened.viewModel.uiState.value as MainStatisticUiState.Content).mainStatistic.currentTabPage.value)
    }
}
