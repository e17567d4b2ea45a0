package org.melvorix.statistic.facts

import backend.BackendServer
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.sports.di.StatsComponent
import org.melvorix.statistic.facts.presentation.fragment.FactsStatisticFragment
import org.melvorix.statistic.facts.presentation.fragment.FactsUiState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class FactsStatisticScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /** Opens game [gameId]'s facts from the launcher through the app's router and waits for a loaded state. */
    private fun open(gameId: String, sportId: Long): FactsUiState {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        app.getRouter().navigateTo(StatsComponent.from(app).factsScreen(gameId, sportId))
        return waitForValue("the facts") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? FactsStatisticFragment)
                ?.takeIf { it.view != null }?.viewModel?.uiState?.value?.takeIf { it !is FactsUiState.Loading }
        }
    }

    @Test
    fun aGameShowsEachTeamsFormAndTheirMeetingsAndAGameWithoutHistoryTheEmptyState() {
        val facts = (open("7001", 1) as FactsUiState.Content).facts

        assertEquals(
            listOf(
                "Harbour City: 0 wins, 0 draws, 2 losses in 2 games",
                "Lakeside Rovers: 1 wins, 1 draws, 0 losses in 2 games",
                "Meetings: Harbour City 0 - 1 Lakeside Rovers in 1 games",
            ),
            facts.map { "${it.title}: ${it.text}" },
        )
        assertTrue(open("7006", 4) is FactsUiState.Empty)
    }
}
