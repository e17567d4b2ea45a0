/*
 * Robolectric tests for the statistic screen of synthetic (virtual sport) games. Each test opens a
 * game through a cyber-game link and waits until the statistic fragment's view model has left
 * Loading. It then compares the ordered strings that `texts` derives from the UI state, and for
 * the PES game also each row's image and background colour. `BackendServer` is started before
 * every test, and the game ids 7101–7103 and 7999 pick which data the screen gets back.
 */
package statistic.football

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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import statistic.football.presentation.SyntheticFootballStatisticFragment
import statistic.football.presentation.SyntheticStatisticUiState
import testing.openCyberGame
import testing.shown
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class SyntheticStatisticScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        // Runs before each test because `open` makes the app request game data as soon as the
        // activity starts.
        BackendServer.start()
    }

    /** Opens synthetic game [gameId] of virtual sport [sportId] by its link, taps its statistic and waits for a loaded state. */
    private fun open(gameId: Long, sportId: Long): SyntheticFootballStatisticFragment {
        // Passing no `tap` makes `openCyberGame` click the last text of the match line, the
        // statistic button.
        val activity = openCyberGame(gameId, sportId)
        // The block gives null while the fragment is not shown or is still Loading, so Content,
        // Empty and Error all end the wait.
        val fragment = waitForValue("the statistic") {
            shown<SyntheticFootballStatisticFragment>(activity)
                ?.takeIf { fragment -> fragment.viewModel.uiState.value !is SyntheticStatisticUiState.Loading }
        }
        // lets Compose draw its frames (their callbacks wait for the looper's clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return fragment
    }

    /**
     * The non-empty texts the screen shows, in layout order, read from its state (the Compose
     * semantics tree comes back empty when this class runs late in the whole suite).
     */
    private fun SyntheticFootballStatisticFragment.texts(): List<String> {
        // Gives each team's name followed by its extra, e.g. "Virtual Lions", "3".
        fun matchInfo(info: matchinfo.MatchInfoUiModel) = info.teams.flatMap { listOf(it.name, it.extra) }
        // Content gives the match info, then each item's texts in list order; Empty gives the
        // match info plus the empty-state string; any other state gives nothing. The final filter
        // drops empty strings, such as an absent team extra.
        return when (val state = viewModel.uiState.value) {
            is SyntheticStatisticUiState.Content -> matchInfo(state.matchInfo) + state.items.flatMap { item ->
                when (item) {
                    is org.melvorix.cyber.game.core.presentation.header.HeaderUiModel -> listOf(item.title)
                    is SyntheticFootballStatisticHeaderUiModel -> item.timeInfoList
                    is SyntheticFootballStatisticUiModel -> listOf(item.teamName) + item.timeInfoList
                    else -> emptyList()
                }
            }
            is SyntheticStatisticUiState.Empty -> matchInfo(state.matchInfo) + app.getString(R.string.synthetic_statistic_empty)
            else -> emptyList()
        }.filter { it.isNotEmpty() }
    }

    @Test
    fun aPesGameShowsItsTeamsScoresAndHalvesOnItsOwnBackgrounds() {
        val screen = open(7101, PES)

        // The expected order is both teams' name and score, the header title with its period
        // labels, then each team row's name and its per-period values: 2 and 1 sum to the 3 shown
        // for Virtual Lions.
        assertEquals(
            listOf(
                "Virtual Lions", "3", "Pixel Rangers", "1",
                "Half statistics", "Time 1", "Time 2",
                "Virtual Lions", "2", "1", "Pixel Rangers", "0", "1",
            ),
            screen.texts(),
        )
        // Only team rows are kept, in screen order, so index 0 is the first team.
        val rows = (screen.viewModel.uiState.value as SyntheticStatisticUiState.Content).items
            .filterIsInstance<SyntheticFootballStatisticUiModel>()
        assertEquals("lions.png", rows[0].teamImage)
        // The first row gets the colour shared by synthetic football, and the second row gets the
        // PES-specific one.
        assertEquals(
            listOf(R.color.cybergame_synthetic_football_first_bg, R.color.cybergame_synthetic_pes_second_bg),
            rows.map { it.background },
        )
    }

    @Test
    fun aSetGameLabelsItsPeriodsAsSets() {
        val screen = open(7102, VOLLEYBALL)

        // `drop(4)` skips the two name and score pairs of the match info, and `take(4)` keeps the
        // header title and the three set labels.
        assertEquals(listOf("Half statistics", "Set 1", "Set 2", "Set 3"), screen.texts().drop(4).take(4))
    }

    @Test
    fun aGameWithoutPlayedPeriodsShowsTheEmptyStateAndAnUnknownOneTheError() {
        val screen = open(7103, FIFA)
        assertTrue(screen.viewModel.uiState.value is SyntheticStatisticUiState.Empty)
        // Even the Empty state carries the match info, so the teams and their 0 scores come before
        // the empty message.
        assertEquals(listOf("Dawn Strikers", "0", "Dusk United", "0", app.getString(R.string.synthetic_statistic_empty)), screen.texts())

        // The second `open` builds a new activity and reads its own fragment and state.
        val unknown = open(7999, FIFA)
        assertTrue(unknown.viewModel.uiState.value is SyntheticStatisticUiState.Error)
    }

    private companion object {
        /**
         * These are the sport ids sent as `SPORT_ID` in the link; each selects a different period
         * labelling and background.
         */
        const val FIFA = 102L
        const val PES = 103L
        const val VOLLEYBALL = 105L
    }
}
