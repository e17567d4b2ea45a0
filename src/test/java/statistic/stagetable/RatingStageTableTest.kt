/*
 * Robolectric tests for a LoL tournament's rating stage table. `openStatistics` starts the app
 * with a tournament link, lays out the tournament list by hand to find its "Tournament statistics"
 * row, clicks it and waits for the stage-table fragment to leave Loading. The tests read the
 * table's lines from `rowsView` and check `messageView` and `retryButton`. The retry test counts
 * GET requests to the stage-table endpoint through `BackendServer.requestCount`.
 */
package statistic.stagetable

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.cyber.section.impl.mainchamp.lol.presentation.LolTournamentFragment
import org.melvorix.statistic.stage.impl.stagetable.presentation.rating.fragment.RatingStageTableFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.shown
import testing.waitFor
import testing.waitForValue
import viewmodel.RatingStageTableUiState

@RunWith(RobolectricTestRunner::class)
class RatingStageTableTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /** Opens LoL tournament [champId] by its link, taps its "Tournament statistics" and gives the stage table once loaded. */
    private fun openStatistics(champId: Long): RatingStageTableFragment {
        val link = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.THE_INTERNATIONAL).putExtra("PARAM_ID", champId)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, link).setup().get()
        val row = waitForValue("the tournament's statistics row") {
            // The tournament fragment's root is expected to hold the list as its first child.
            val list = shown<LolTournamentFragment>(activity)?.let { (it.requireView() as ViewGroup).getChildAt(0) as RecyclerView }
            // Measuring and laying out at 1080 px wide, up to 20,000 px tall, makes the
            // RecyclerView bind its items; without it the list can have no children to search.
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
            list?.layout(0, 0, 1080, list.measuredHeight)
            // Only direct `TextView` children are checked, and the row is matched on the localized
            // "Tournament statistics" text.
            list?.let { (0 until it.childCount).map(it::getChildAt) }?.filterIsInstance<TextView>()
                ?.firstOrNull { it.text.toString() == app.getString(R.string.tournament_statistics) }
        }
        row.performClick()
        return waitForValue("the stage table") {
            shown<RatingStageTableFragment>(activity)?.takeIf { it.viewModel.uiState.value != RatingStageTableUiState.Loading }
        }
    }

    /**
     * Assumes every child of `rowsView` is a `TextView` and returns their texts top to bottom.
     */
    private fun RatingStageTableFragment.lines() = (0 until rowsView.childCount).map { (rowsView.getChildAt(it) as TextView).text.toString() }

    @Test
    fun aTournamentsStatisticsListItsStagesTeamsByPoints() {
        val table = openStatistics(2301)

        // The lines are bound after the state arrives, so the test waits for all four teams before
        // comparing.
        waitFor("the teams' lines") { table.lines().size == 4 }
        // Each line reads rank, team, games played, wins-losses and points; here points are three
        // per win, so 3-0 gives 9 and 1-2 gives 3.
        assertEquals(listOf("1. Frost Wolves  3  3-0  9", "2. Iron Tide  3  2-1  6", "3. Pale Comets  3  1-2  3", "4. Storm Lynx  3  0-3  0"), table.lines())
        assertEquals(View.GONE, table.messageView.visibility)
    }

    @Test
    fun aStageWithoutTableShowsTheErrorAndItsRetryAsksAgain() {
        val table = openStatistics(2303)
        assertEquals(RatingStageTableUiState.Error, table.viewModel.uiState.value)
        waitFor("the error") { table.messageView.text.toString() == app.getString(R.string.data_retrieval_error) }
        // The baseline is taken after the first failure, so the retry must add exactly one
        // request.
        val asked = BackendServer.requestCount("GET", "/statisticGame/v1/stageTable")

        table.retryButton.performClick()
        waitFor("the table asked again") { BackendServer.requestCount("GET", "/statisticGame/v1/stageTable") == asked + 1 }
        // The retry fails again, so the state returns to Error and the retry button is visible
        // once more.
        waitFor("the error again") { table.viewModel.uiState.value == RatingStageTableUiState.Error && table.retryButton.visibility == View.VISIBLE }
    }
}
