/*
 * Opens the facts statistic screen from a statistic list row and waits until its view model leaves
 * the loading state. Game 7001 must give content: each team's form, then their meetings. Game 7006
 * must give the empty state.
 */
package org.melvorix.statistic.facts

import backend.BackendServer
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.statistic.facts.presentation.fragment.FactsStatisticFragment
import org.melvorix.statistic.facts.presentation.fragment.FactsUiState
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.shown
import testing.waitForValue
import testing.withStatisticRow

@RunWith(RobolectricTestRunner::class)
class FactsStatisticScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /** Opens the facts of finished game 9001's statistic game [gameId] from its statistic list's row and waits for a loaded state. */
    private fun open(gameId: String): FactsUiState = withStatisticRow(app.getString(R.string.statistic_facts), gameId) { activity ->
        waitForValue("the facts") { shown<FactsStatisticFragment>(activity)?.viewModel?.uiState?.value?.takeIf { it !is FactsUiState.Loading } }
    }

    @Test
    fun aGameShowsEachTeamsFormAndTheirMeetingsAndAGameWithoutHistoryTheEmptyState() {
        // The cast fails unless the state is Content.
        val facts = (open("7001") as FactsUiState.Content).facts

        // Each fact is read as title then text, in order: the two teams' form first, then their
        // meetings.
        assertEquals(
            listOf(
                "Harbour City: 0 wins, 0 draws, 2 losses in 2 games",
                "Lakeside Rovers: 1 wins, 1 draws, 0 losses in 2 games",
                "Meetings: Harbour City 0 - 1 Lakeside Rovers in 1 games",
            ),
            facts.map { "${it.title}: ${it.text}" },
        )
        // The second game is opened in the same test with the same back end still running.
        assertTrue(open("7006") is FactsUiState.Empty)
    }
}
