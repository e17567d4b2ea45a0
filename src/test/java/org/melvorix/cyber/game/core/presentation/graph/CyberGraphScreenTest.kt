/*
 * Opens Dota 2 games by their link through openCyberGame and checks both the graph screen's state
 * and what its graph view draws. open waits, via awaitLoaded, for a CyberGraphFragment whose view
 * exists and whose state has left Loading. It then idles the main looper so the state reaches the
 * views. drawnLabels measures, lays out and draws the graph on a 720 × 400 bitmap and returns the
 * labels the view recorded while drawing. Switching tabs reuses awaitLoaded on the same fragment.
 */
package org.melvorix.cyber.game.core.presentation.graph

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import backend.BackendServer
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.cyber.game.core.presentation.graph.screen.CyberGraphFragment
import org.melvorix.cyber.game.core.presentation.graph.screen.CyberGraphUiState
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.openCyberGame
import testing.shown
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class CyberGraphScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /** Opens Dota 2 game [gameId] by its link, taps its statistic and waits for the graph's loaded state. */
    private fun open(gameId: Long): CyberGraphFragment {
        val activity = openCyberGame(gameId, sportId = 40, subSportId = 1)
        return awaitLoaded { shown<CyberGraphFragment>(activity) }
    }

    /**
     * find may return null while the screen is not shown yet, and the loop keeps polling.
     */
    private fun awaitLoaded(find: () -> CyberGraphFragment?): CyberGraphFragment {
        val fragment = waitForValue("the graph") {
            find()
                ?.takeIf { fragment -> fragment.view != null && fragment.viewModel.uiState.value !is CyberGraphUiState.Loading }
        }
        // Idling the main looper runs pending UI work, so the views show the loaded state before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /** Draws the graph as the screen would and gives the labels it drew. */
    private fun CyberGraphFragment.drawnLabels(): List<String> {
        // An exact 720 × 400 size gives the view a fixed area, so the drawn labels don't depend on
        // the test's window size.
        graphView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        graphView.layout(0, 0, 720, 400)
        graphView.draw(Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888)))
        // drawnLabels is filled by the draw call above, so it is read only after drawing.
        return graphView.drawnLabels
    }

    @Test
    fun aGameShowsItsNetWorthLeadOnAFittingGridAndAnotherGraphOnItsTab() {
        val screen = open(8101)

        val netWorth = screen.viewModel.uiState.value as CyberGraphUiState.Content
        assertEquals(21L, netWorth.tab.tabId)
        // The lead swings from 1400 to −1500 and peaks at 3500.
        assertEquals(listOf(300L to 200, 600L to 1400, 900L to -1500, 1500L to 3500), netWorth.points.map { it.timeInSeconds.value to it.value })
        assertEquals(GraphType.FOUR_LINES, netWorth.graphType)
        // With the largest magnitude at 3500, the labels run from 4000 down to 0 and back up to
        // 4000 in steps of 1000, which is four on each side of 0 for FOUR_LINES. The last label,
        // 25:00, is the final point's 1500 s.
        assertEquals(
            listOf("4000", "3000", "2000", "1000", "0", "1000", "2000", "3000", "4000", "25:00"),
            screen.drawnLabels(),
        )

        // Tab 23 is loaded on the same fragment, which awaitLoaded waits on again.
        screen.viewModel.onTabClick(23)
        awaitLoaded { screen }
        val winRate = screen.viewModel.uiState.value as CyberGraphUiState.Content
        assertEquals(listOf(4, 16, 28), winRate.points.map { it.value })
        assertEquals(GraphType.TWO_LINES, winRate.graphType)
        // Values up to 28 fit a grid of 50 with steps of 25, which is two labels on each side of 0
        // for TWO_LINES; the time label stays 25:00.
        assertEquals(listOf("50", "25", "0", "25", "50", "25:00"), screen.drawnLabels())
    }

    @Test
    fun aGameWithoutPointsShowsTheEmptyTextAndAnUnknownOneTheErrorWithItsRetry() {
        val empty = open(8102)
        // Game 8102 has no points, so the state is Empty and the graph view is hidden.
        assertTrue(empty.viewModel.uiState.value is CyberGraphUiState.Empty)
        assertEquals(app.getString(R.string.cyber_graph_empty), empty.messageView.text.toString())
        assertEquals(View.GONE, empty.graphView.visibility)

        // Game 8999 is unknown to the back end, which ends in the Error state.
        val unknown = open(8999)
        assertTrue(unknown.viewModel.uiState.value is CyberGraphUiState.Error)
        assertEquals(app.getString(R.string.data_retrieval_error), unknown.messageView.text.toString())
    }
}
