package org.melvorix.cyber.game.core.teamplayers

import backend.BackendServer
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.cyber.game.core.presentation.teamplayers.CyberTeamPlayersFragment
import org.melvorix.cyber.game.core.presentation.teamplayers.CyberTeamPlayersUiState
import org.melvorix.sports.di.StatsComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class CyberTeamPlayersScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /** Opens team [team]'s players in discipline [subSportId] from the launcher through the app's router and waits for a loaded state. */
    private fun open(subSportId: Long, team: String): CyberTeamPlayersUiState {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        app.getRouter().navigateTo(StatsComponent.from(app).teamPlayersScreen(subSportId, team))
        return waitForValue("the players") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? CyberTeamPlayersFragment)
                ?.takeIf { fragment -> fragment.view != null && fragment.viewModel.uiState.value != CyberTeamPlayersUiState.Loading }
        }.viewModel.uiState.value
    }

    private fun CyberTeamPlayersUiState.lines() = (this as CyberTeamPlayersUiState.Content).players.map { "${it.name}, ${it.role}" }

    @Test
    fun aTeamShowsItsPlayersByRoleOrAMobaTeamByHero() {
        assertEquals(listOf("Vex, Rifler", "Orin, AWPer", "Tamsin, In-game leader"), open(46, "Granite Foxes").lines())
        assertEquals(listOf("Ardent, Pyra", "Moss, Jungle"), open(2, "Blue Lanterns").lines())
    }

    @Test
    fun aTeamWithoutPlayersOrOfAnUnknownDisciplineShowsTheEmptyState() {
        assertEquals(CyberTeamPlayersUiState.Empty, open(46, "Empty Nest"))
        assertEquals(CyberTeamPlayersUiState.Empty, open(99, "Granite Foxes"))
    }
}
