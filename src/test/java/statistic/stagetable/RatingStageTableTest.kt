package statistic.stagetable

import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.sports.di.StatsComponent
import org.melvorix.statistic.stage.api.domain.TypeStageId
import org.melvorix.statistic.stage.impl.stagetable.presentation.rating.fragment.RatingStageTableFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.waitForValue
import viewmodel.RatingStageTableUiState

@RunWith(RobolectricTestRunner::class)
class RatingStageTableTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @Test
    fun aStageTableListsItsTeamsByPointsWithTheOpenedTeamSelected() {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        app.getRouter().navigateTo(StatsComponent.from(app).stageTableScreen(TypeStageId(1), 40, "42"))
        val fragment = waitForValue("the stage table's rows") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? RatingStageTableFragment)
                ?.takeIf { (it.view as? LinearLayout)?.childCount ?: 0 > 0 }
        }
        val state = fragment.viewModel.uiState.value as RatingStageTableUiState.Content
        val rows = fragment.view as LinearLayout
        assertEquals(state.rows.size, rows.childCount)
        assertEquals("1. Iron Foxes", (rows.getChildAt(0) as TextView).text.split("  ").first())
        assertEquals(state.rows.sortedByDescending { it.points }, state.rows)
        assertEquals(listOf(1, 2, 3), state.rows.map { it.place })
        assertEquals(true, rows.getChildAt(state.selected).isSelected)
        assertEquals("42", state.rows[state.selected].teamId)
    }
}
