/*
 * Robolectric tests for PlayersStatisticFragment, opened from a finished game's statistic list
 * with a statistic game id. The tests read the players table, the sort selector, the team tabs and
 * the message view as plain text. They check the ranking by the chosen column, the switch to the
 * second team, and the empty and error messages.
 */
package org.melvorix.statistic.player

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import backend.BackendServer
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.statistic.player.impl.player.players_statistic.presentation.fragments.PlayersStatisticFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.shown
import testing.waitForValue
import testing.withStatisticRow

@RunWith(RobolectricTestRunner::class)
class PlayersStatisticScreenTest {
    /**
     * A getter over the current test's Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /** Opens the players' statistic of finished game 9001's statistic game [gameId] from its statistic list's row. */
    private fun open(gameId: String): PlayersStatisticFragment =
        withStatisticRow(app.getString(R.string.statistic_players), gameId) { activity -> waitForValue("The screen") { shown<PlayersStatisticFragment>(activity) } }

    /**
     * Gives one string per table row: the texts of the row's TextView children joined by spaces
     * and trimmed. The header row therefore reads "Goals Shots Cards".
     */
    private fun PlayersStatisticFragment.rows(): List<String> =
        requireView().requireViewById<LinearLayout>(R.id.playersTable).children.map { row ->
            (row as ViewGroup).children.joinToString(" ") { (it as TextView).text }.trim()
        }.toList()

    /**
     * Clicks the first child of [container] whose text equals [text]. It throws
     * NoSuchElementException if none matches, and every child checked must be a TextView.
     */
    private fun PlayersStatisticFragment.click(container: Int, text: String) =
        requireView().requireViewById<LinearLayout>(container).children.first { (it as TextView).text == text }.performClick()

    @Test
    fun aGamesPlayersShowByTeamRankedByTheChosenColumn() {
        val screen = open("7001")
        val byGoals = listOf("Goals Shots Cards", "Noa Brand 2 3 0", "Ari Lund 0 0 2", "Ilan Voss 0 4 1")
        // The lambda returns the rows only when they equal the expected list, so the wait lasts
        // until the table shows that exact ranking, not just any rows.
        assertEquals(byGoals, waitForValue("The players") { screen.rows().takeIf { it == byGoals } })

        screen.click(R.id.playersSortSelector, "Cards")
        // Ranked by cards, the counts in the last column fall 2, 1, 0.
        val byCards = listOf("Goals Shots Cards", "Ari Lund 0 0 2", "Ilan Voss 0 4 1", "Noa Brand 2 3 0")
        assertEquals(byCards, waitForValue("The ranking by cards") { screen.rows().takeIf { it == byCards } })

        assertEquals(listOf("Harbour City", "Lakeside Rovers"), screen.tabs())
        // Switching to the second team's tab replaces the table with that team's players, under
        // the same header row.
        screen.click(R.id.playersTeamTabs, "Lakeside Rovers")
        val secondTeam = listOf("Goals Shots Cards", "Theo Marsh 1 1 0")
        assertEquals(secondTeam, waitForValue("The second team's players") { screen.rows().takeIf { it == secondTeam } })
    }

    @Test
    fun aTeamWithoutPlayersShowsTheEmptyStateAndAnUnknownGameTheError() {
        // Game 7002 has no players for the team shown, so the message view is visible with the
        // empty text.
        val empty = open("7002")
        assertEquals("This team has no players' statistics for the game",
            waitForValue("The empty state") { empty.message()?.takeIf { it.startsWith("This team") } })

        // Game 7999 is unknown, so the message view shows the load error instead.
        val unknown = open("7999")
        assertEquals("The data could not be loaded. Try again later",
            waitForValue("The error") { unknown.message()?.takeIf { it.startsWith("The data") } })
    }

    /**
     * Text of the message view, or null while the view is hidden.
     */
    private fun PlayersStatisticFragment.message(): String? =
        requireView().requireViewById<TextView>(R.id.playersMessage).takeIf { it.isVisible }?.text?.toString()

    private fun PlayersStatisticFragment.tabs(): List<String> =
        requireView().requireViewById<LinearLayout>(R.id.playersTeamTabs).children.map { (it as TextView).text.toString() }.toList()
}
