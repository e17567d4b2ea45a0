/*
 * Opens LoL games by their cyber game link and checks the per-hero stat tables that the tables
 * screen draws, along with its empty and error states. open builds one activity per game, records
 * its controller and waits until the fragment has left Loading. The @After step closes every
 * recorded activity, which matters because one test opens three. rows reads each table row as its
 * cells joined by "|".
 */
package org.melvorix.cyber.lol

import android.content.Intent
import android.os.Looper
import java.time.Duration
import com.melvorix.onexcore.GameType
import com.melvorix.onexuser.data.user.model.ScreenType
import org.junit.After
import org.robolectric.android.controller.ActivityController
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.cyber.lol.impl.presentation.tables.LolTablesFragment
import org.melvorix.cyber.lol.impl.presentation.tables.LolTablesUiState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class LolTablesScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /**
     * JUnit makes a new instance for each test, so this list only holds the activities built by
     * the current test.
     */
    private val controllers = mutableListOf<ActivityController<ApplicationActivity>>()

    @After
    fun closeActivities() {
        // Idles the main looper for 100 ms first, so pending work runs before the activities are
        // destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controllers.forEach { it.pause().stop().destroy() }
    }

    /** Opens LoL game [gameId] by its cyber game link (esports, LoL's sub-sport) and waits for its tables' loaded state. */
    private fun open(gameId: Long): LolTablesFragment {
        // LoL is named by GameType's sport and sub-sport ids, and with them the same CYBER_GAME
        // link leads to LolTablesFragment.
        val intent = Intent(app, ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.CYBER_GAME).putExtra("GAME_ID", gameId)
            .putExtra("SPORT_ID", GameType.LeagueOfLegends.sportId).putExtra("subSportId", GameType.LeagueOfLegends.subSportId)
            .putExtra("GAME_TYPE", "live")
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().also { controllers += it }.get()
        // Any state other than Loading counts as loaded, so Content, Empty and Error all end the
        // wait.
        val fragment = waitForValue("the tables") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? LolTablesFragment)
                ?.takeIf { fragment -> fragment.view != null && fragment.viewModel.uiState.value != LolTablesUiState.Loading }
        }
        // Runs the work the new state posted, so the views match that state before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * Each child of tablesView must be a LinearLayout of TextViews. Any other view type fails the
     * cast.
     */
    private fun LolTablesFragment.rows(): List<String> = (0 until tablesView.childCount).map { index ->
        val row = tablesView.getChildAt(index) as LinearLayout
        (0 until row.childCount).joinToString("|") { (row.getChildAt(it) as TextView).text }
    }

    @Test
    fun aLiveMapShowsEachSidesTeamHeaderThenItsHeroesWithTheKillLogsCounts() {
        val screen = open(9101)

        assertEquals(
            listOf(
                "Crimson Wolves|Level|Minions|Kills|Deaths|Assists",
                "Ardent PYRA|12|143|2|0|0",
                "Brisk TUNDOR|10|37|0|1|1",
                "Azure Owls|Level|Minions|Kills|Deaths|Assists",
                "Cobalt VERRA|11|120|1|1|0",
                "Dune GORRAN|9|22|0|1|1",
            ),
            screen.rows(),
        )
    }

    @Test
    fun aFinishedMapShowsTheRedSideFirstAndAGameWithoutHeroesItsEmptyState() {
        // On the finished map, the Crimson Wolves header and its one hero still come first,
        // followed by Azure Owls and its one hero.
        val finished = open(9102)
        assertEquals(
            listOf("Crimson Wolves|Level|Minions|Kills|Deaths|Assists", "Ardent PYRA|17|288|0|2|0",
                "Azure Owls|Level|Minions|Kills|Deaths|Assists", "Cobalt VERRA|18|301|2|0|0"),
            finished.rows(),
        )

        // Game 9103 has no heroes, so the state is Empty, the message shows the empty text and no
        // rows are built.
        val empty = open(9103)
        assertEquals(LolTablesUiState.Empty, empty.viewModel.uiState.value)
        assertEquals(app.getString(R.string.synthetic_statistic_empty), empty.messageView.text.toString())
        assertEquals(0, empty.tablesView.childCount)

        // Game 9999 is unknown to the backend and ends in the Error state.
        val unknown = open(9999)
        assertEquals(LolTablesUiState.Error, unknown.viewModel.uiState.value)
        // The view at index 1 in the message view's parent is expected to be visible. The check
        // depends on that layout order.
        assertEquals(View.VISIBLE, (unknown.messageView.parent as LinearLayout).getChildAt(1).visibility)
    }
}
