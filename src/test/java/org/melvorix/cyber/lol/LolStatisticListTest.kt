/*
 * Opens a LoL game's tables screen through the app router, not through a launch intent, and reads
 * its statistic list as flat text lines. lines builds a bare activity, navigates to
 * lolTablesScreen and waits for a Content state with drawn statistic views. It then flattens those
 * views and tears the activity down, so each call stands on its own. The two tests compare these
 * lines for a live game and for a finished map served by BackendServer.
 */
package org.melvorix.cyber.lol

import android.os.Looper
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
import org.melvorix.sports.di.StatsComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import java.time.Duration

/** A LoL game's statistic list (lol.statistic.ui.buildItems) under its tables, opened through the app's router. */
@RunWith(RobolectricTestRunner::class)
class LolStatisticListTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /**
     * A row laid out as a LinearLayout becomes its cell texts joined by "|", and any other child
     * must be a single TextView. For example, a team table header comes out as "Crimson
     * Wolves|Level|Minions|Kills|Deaths|Assists".
     */
    private fun lines(gameId: Long): List<String> {
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        app.getRouter().navigateTo(StatsComponent.from(app).lolTablesScreen(gameId))
        lateinit var fragment: LolTablesFragment
        // The main looper is idled on every check so that posted state and view updates land
        // before the fragment is read. The check needs a view, a Content state and at least one
        // statistic child.
        testing.waitFor("the statistic list of game $gameId") {
            shadowOf(Looper.getMainLooper()).idle()
            val shown = controller.get().supportFragmentManager.findFragmentById(R.id.container) as? LolTablesFragment
            if (shown?.view != null && shown.viewModel.uiState.value is LolTablesUiState.Content && shown.statisticView.childCount > 0) {
                fragment = shown
                true
            } else false
        }
        // The lines are read before the activity is destroyed, because they come from the live
        // view tree.
        val result = (0 until fragment.statisticView.childCount).map { index ->
            when (val view = fragment.statisticView.getChildAt(index)) {
                is LinearLayout -> (0 until view.childCount).joinToString("|") { (view.getChildAt(it) as TextView).text }
                else -> (view as TextView).text.toString()
            }
        }
        // Lets pending main-looper work run for 100 ms of looper time before the lifecycle ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
        return result
    }

    @Test
    fun aLiveLolGameShowsItsStatisticBlocksInOrder() {
        // The side totals follow from the hero rows. Ardent PYRA 2/0/0 plus Brisk TUNDOR 0/1/1
        // give Crimson Wolves 2/1/1. Cobalt VERRA 1/1/0 plus Dune GORRAN 0/1/1 give Azure Owls
        // 1/2/1. These are the same figures as the Kills 2 - 1, Deaths 1 - 2 and Assists 1 - 1
        // comparison lines.
        assertEquals(
            listOf(
                "Crimson Wolves 2 - 2 Azure Owls",
                "Crimson Wolves 2/1/1",
                "Azure Owls 1/2/1",
                "Kills: Crimson Wolves 2 - 1 Azure Owls",
                "[Statistic]",
                "Crimson Wolves|Level|Minions|Kills|Deaths|Assists",
                "Ardent PYRA|12|143|2|0|0",
                "Brisk TUNDOR|10|37|0|1|1",
                "Azure Owls|Level|Minions|Kills|Deaths|Assists",
                "Cobalt VERRA|11|120|1|1|0",
                "Dune GORRAN|9|22|0|1|1",
                "Composition",
                "Ardent (Pyra), Brisk (Tundor)",
                "Pyra 2, Verra 1, Tundor 0, Gorran 0",
                "Bans and picks",
                "Azure Owls: Verra, Gorran | Crimson Wolves: Pyra, Tundor",
                "Last matches",
                "[Crimson Wolves] | Azure Owls",
                "Crimson Wolves Series 0 : 0",
                "Compare teams",
                "Ardent - Cobalt",
                "Kills 2 - 1",
                "Deaths 1 - 2",
                "Assists 1 - 1",
                "Additional info",
                "Statistics by the data provider. Blocks: 13, hidden: 0",
            ),
            lines(9101),
        )
    }

    @Test
    fun aFinishedMapLeavesOutTheStatTablesAndTheBansAndPicks() {
        val shown = lines(9102)

        // On the finished map the totals are reversed: Crimson Wolves 0/2/0 against Azure Owls
        // 2/0/0. This matches Kills 0 - 2 and Deaths 2 - 0 in the comparison block.
        assertEquals(listOf("Crimson Wolves 1 - 1 Azure Owls", "Crimson Wolves 0/2/0", "Azure Owls 2/0/0"), shown.take(3))
        // The filter for the stat-table and bans markers must find nothing. Matching "|Level|"
        // catches any table header, whatever its team name.
        assertEquals(emptyList<String>(), shown.filter { it.startsWith("[Statistic]") || it == "Bans and picks" || it.contains("|Level|") })
        // dropWhile skips ahead to the comparison block, so the check holds wherever that block
        // sits in the list.
        assertEquals(listOf("Compare teams", "Ardent - Cobalt", "Kills 0 - 2", "Deaths 2 - 0", "Assists 0 - 0"),
            shown.dropWhile { it != "Compare teams" }.take(5))
    }
}
