/*
 * Opens Rainbow Six games by their link and checks the rounds statistic screen both as drawn rows
 * and as view-model state. open waits until the shown RainbowRoundsFragment has a state other than
 * Loading, then idles the main looper so the views reflect that state. rows reads each row of
 * rowsView as the texts of its TextViews joined by "|", so an empty cell shows as nothing between
 * two bars.
 */
package org.melvorix.cyber.game.rainbow

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.cyber.game.rainbow.impl.presentation.round_statistic.RainbowRoundsFragment
import org.melvorix.cyber.game.rainbow.impl.presentation.round_statistic.RainbowRoundsUiState
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import rainbow.statistic.ui.RoundStatisticModel
import testing.openCyberGame
import testing.shown
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class RainbowRoundsScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /** Opens Rainbow Six game [gameId] by its link, taps its statistic and waits for the rounds' loaded state. */
    private fun open(gameId: Long): RainbowRoundsFragment {
        val activity = openCyberGame(gameId, RAINBOW_SIX, subSportId = 15)
        val fragment = waitForValue("the rounds") {
            shown<RainbowRoundsFragment>(activity)?.takeIf { fragment -> fragment.viewModel.uiState.value != RainbowRoundsUiState.Loading }
        }
        // Idling runs pending main-thread work, so rowsView holds the rows for the loaded state.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * Every row is expected to be a LinearLayout of TextViews; any other child type fails the
     * cast.
     */
    private fun RainbowRoundsFragment.rows(): List<String> = (0 until rowsView.childCount).map { index ->
        val row = rowsView.getChildAt(index) as LinearLayout
        (0 until row.childCount).joinToString("|") { (row.getChildAt(it) as TextView).text }
    }

    @Test
    fun aMapShowsItsRoundsAttackSideFirstWithTheSwapThenItsSummary() {
        val screen = open(9201)

        // The rows come in this order: the title, the team names, the side headers, rounds 1 to 3,
        // the swap row that turns defend into attack, rounds 4 and 5, the two teams' scores, then
        // three summary rows.
        assertEquals(
            listOf(
                "Round statistics", "Quill||Keen Edge",
                "attack||defend", "kill|1|", "|2|time", "goal|3|",
                "defend|swap|attack", "|4|kill", "kill|5|",
                "Signal Hawks|3", "Granite Foxes|2",
                "2|1:28|kill|3|1:10|1", "1|2:20|goal|1|0:00|0", "0|0:00|time|1|3:00|1",
            ),
            screen.rows(),
        )
        val content = screen.viewModel.uiState.value as RainbowRoundsUiState.Content
        // Exactly one round statistic item is expected, and it records the side swap.
        assertTrue(content.items.filterIsInstance<RoundStatisticModel>().single().hasSwap)
        // The summary's two value colours differ: stats_primary for the first and
        // stats_text_primary for the second.
        assertEquals(listOf(R.color.stats_primary, R.color.stats_text_primary), content.summary.map { it.valueTextColor })
    }

    @Test
    fun aMapWithoutRoundsShowsTheEmptyStateAndAnUnknownGameTheError() {
        val empty = open(9202)
        // Map 9202 has no rounds, so the state is Empty and the message shows the empty statistic
        // text.
        assertEquals(RainbowRoundsUiState.Empty, empty.viewModel.uiState.value)
        assertEquals(app.getString(R.string.synthetic_statistic_empty), empty.messageView.text.toString())

        val unknown = open(9299)
        // Game 9299 is unknown, which gives the Error state and the data retrieval error text.
        assertEquals(RainbowRoundsUiState.Error, unknown.viewModel.uiState.value)
        assertEquals(app.getString(R.string.data_retrieval_error), unknown.messageView.text.toString())
    }

    private companion object {
        /**
         * Sport id under which openCyberGame opens Rainbow Six games.
         */
        const val RAINBOW_SIX = 139L
    }
}
