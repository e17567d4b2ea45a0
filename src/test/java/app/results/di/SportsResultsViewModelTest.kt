package app.results.di

import app.navbar.RouterHolder
import backend.BackendServer
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.domain.betting.api.models.result.ResultsScreenType
import org.melvorix.results.impl.presentation.sports.SportsResultsViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.welvavan.app.ApplicationLoader
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class SportsResultsViewModelTest {

    private lateinit var app: ApplicationLoader

    @Before
    fun start() {
        BackendServer.start()
        app = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get().application as ApplicationLoader
    }

    private fun viewModel(type: ResultsScreenType): SportsResultsViewModel =
        (app.applicationComponent as AppComponentImpl).resultsComponentBuilder
            .createResultsComponent((app as RouterHolder).getRouter(), type).resultsView.viewModel()

    private fun awaitNames(viewModel: SportsResultsViewModel, expected: List<String>): List<String>? {
        fun names() = (viewModel.state.value as? SportsResultsViewModel.State.Results)?.items?.map { it.name }
        waitFor("the results $expected") { names() == expected }
        return names()
    }

    @Test
    fun theResultsScreenShowsTheDaysFinishedGamesOfTheChosenSports() {
        val sports = viewModel(ResultsScreenType.SPORTS)
        sports.onDaySelected(LocalDate.of(2026, 12, 14))
        assertEquals(listOf("Lions - Tigers", "Hawks - Bears", "Sharks - Wolves"),
            awaitNames(sports, listOf("Lions - Tigers", "Hawks - Bears", "Sharks - Wolves")))
        val item = (sports.state.value as SportsResultsViewModel.State.Results).items.last()
        assertEquals(listOf(9103L, "3:2", "OT"), listOf(item.id, item.value, item.metricId))

        sports.onSportsSelected(setOf(4L))
        assertEquals(listOf("Sharks - Wolves"), awaitNames(sports, listOf("Sharks - Wolves")))

        // the cyber results screen shares the filter's day but shows the cyber sports only
        sports.onSportsSelected(emptySet())
        assertEquals(listOf("Team Alpha - Team Beta"), awaitNames(viewModel(ResultsScreenType.CYBER), listOf("Team Alpha - Team Beta")))
    }
}
