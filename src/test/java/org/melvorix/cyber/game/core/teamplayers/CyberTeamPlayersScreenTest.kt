/*
 * Checks the team-players screen reached in two ways: from a cyber game's side through
 * openCyberGame's tap, and from a LoL tournament's top team. players polls the shown
 * CyberTeamPlayersFragment until its state has left Loading. lines turns a Content state into
 * "name, role" strings; any other state makes the cast fail. openTopTeam opens the tournament by a
 * deep-link intent and taps the second view of the team's row.
 */
package org.melvorix.cyber.game.core.teamplayers

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.cyber.game.core.presentation.teamplayers.CyberTeamPlayersFragment
import org.melvorix.cyber.game.core.presentation.teamplayers.CyberTeamPlayersUiState
import org.melvorix.cyber.section.impl.mainchamp.lol.presentation.LolTournamentFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.openCyberGame
import testing.shown
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class CyberTeamPlayersScreenTest {

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /** The players' state that [activity] shows once loaded. */
    private fun players(activity: ApplicationActivity): CyberTeamPlayersUiState = waitForValue("the players") {
        // Stays null until the fragment is shown and its state is something other than Loading.
        shown<CyberTeamPlayersFragment>(activity)?.viewModel?.uiState?.value?.takeIf { it != CyberTeamPlayersUiState.Loading }
    }

    /**
     * The cast fails for any state other than Content, so lines is applied only where Content is
     * expected.
     */
    private fun CyberTeamPlayersUiState.lines() = (this as CyberTeamPlayersUiState.Content).players.map { "${it.name}, ${it.role}" }

    /** Opens LoL tournament [champId] by its link and taps the players button of its top team [team]. */
    private fun openTopTeam(champId: Long, team: String): ApplicationActivity {
        // THE_INTERNATIONAL with PARAM_ID opens the tournament screen for champId.
        val link = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.THE_INTERNATIONAL).putExtra("PARAM_ID", champId)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, link).setup().get()
        val row = waitForValue("$team's row") {
            // The tournament's list is taken as the first child of the fragment's root view.
            val list = shown<LolTournamentFragment>(activity)?.let { (it.requireView() as ViewGroup).getChildAt(0) as RecyclerView }
            // The RecyclerView is measured and laid out on each poll, because it adds row views
            // only when laid out; the at-most height of 20,000 leaves room for rows far down the
            // list.
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
            list?.layout(0, 0, 1080, list.measuredHeight)
            // Rows are the LinearLayout children whose first text equals the team name; other item
            // views are skipped.
            list?.let { (0 until it.childCount).map(it::getChildAt) }?.filterIsInstance<LinearLayout>()
                ?.firstOrNull { (it.getChildAt(0) as TextView).text.toString() == team }
        }
        // The row's second child is its players button.
        row.getChildAt(1).performClick()
        return activity
    }

    @Test
    fun aCyberGamesSideOpensItsPlayersByRole() {
        // The side's players are listed with their roles.
        assertEquals(listOf("Vex, Rifler", "Orin, AWPer", "Tamsin, In-game leader"), players(openCyberGame(82001, 137, tap = "Granite Foxes")).lines())
    }

    @Test
    fun aTournamentsTopTeamOpensItsPlayersByHeroAndATeamWithoutPlayersTheEmptyState() {
        // For the tournament's team, the role field holds a hero name.
        assertEquals(listOf("Brine, Tundor", "Shoal, Verra"), players(openTopTeam(2301, "Iron Tide")).lines())
        // Pale Comets has no players, so the state is Empty.
        assertEquals(CyberTeamPlayersUiState.Empty, players(openTopTeam(2301, "Pale Comets")))
    }
}
