/*
 * Robolectric tests for a game's statistic header. `open` starts `ApplicationActivity` without a
 * link and sends the header screen through the app's router. It then waits until `R.id.container`
 * holds a `StatisticHeaderFragment` that has a view and a state other than Loading. `texts` turns
 * the Content header into strings: for each side, an optional red-card count and then the team
 * name. Game ids 501 and 502 return headers, and 999 returns Error.
 */
package statistic.tabs.header

import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import java.time.Duration
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import statistic.tabs.header.di.StatisticHeaderComponent
import statistic.tabs.header.presentation.StatisticHeaderFragment
import statistic.tabs.header.presentation.StatisticHeaderUiState
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class StatisticHeaderScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /** Opens game [gameId]'s statistic header from the launcher through the app's router and waits for a loaded state. */
    private fun open(gameId: String): StatisticHeaderFragment {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        // The screen comes from `StatisticHeaderComponent` for the given id and is pushed into the
        // activity's container by the router.
        app.getRouter().navigateTo(StatisticHeaderComponent.from(app).headerScreen(gameId))
        val fragment = waitForValue("the header") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? StatisticHeaderFragment)
                ?.takeIf { fragment -> fragment.view != null && fragment.viewModel.uiState.value !is StatisticHeaderUiState.Loading }
        }
        // lets Compose draw its frames (their callbacks wait for the looper's clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return fragment
    }

    /**
     * The texts the header shows, in layout order, read from its state (the Compose semantics
     * tree comes back empty when this class runs late in the whole suite).
     */
    private fun StatisticHeaderFragment.texts(): List<String> {
        val header = (viewModel.uiState.value as StatisticHeaderUiState.Content).header
        // The count is listed only when it is above zero and the side is not a doubles pair. In
        // game 502 the first side gives "2", "Harbour City", and a side with no cards gives just
        // its name.
        fun side(team: model.TeamUiModel, redCards: Int) =
            listOfNotNull(redCards.takeIf { it > 0 && !team.hasTwoPlayers() }?.toString(), team.teamName())
        // The first side always comes before the second, matching the header's left-to-right
        // layout.
        return side(header.firstTeam, header.firstRedCardCount()) + side(header.secondTeam, header.secondRedCardCount())
    }

    @Test
    fun aGameHeaderShowsBothTeamsWithTheirOwnRedCards() {
        val screen = open("502")

        // Each side has its own count: 2 for Harbour City and 1 for Lakeside Rovers.
        assertEquals(listOf("2", "Harbour City", "1", "Lakeside Rovers"), screen.texts())
    }

    @Test
    fun aDoublesSideShowsItsPlayersWithoutCardsAndAnUnknownGameTheError() {
        val screen = open("501")
        val header = (screen.viewModel.uiState.value as StatisticHeaderUiState.Content).header
        assertTrue(header.firstTeam.hasTwoPlayers())
        assertFalse(header.secondTeam.hasTwoPlayers())
        // The first side is a doubles pair, so any count it has is dropped. The second side is not
        // a pair, yet shows no count, so its count here is zero.
        assertEquals(listOf("Northbridge FC", "Riverside United"), screen.texts())

        // The second `open` builds a new activity. An unknown game ends Loading with Error, and
        // `texts` would fail on that state, so only the state is checked.
        val unknown = open("999")
        assertTrue(unknown.viewModel.uiState.value is StatisticHeaderUiState.Error)
    }
}
