/*
 * Robolectric tests for the last-maps statistic of a Counter-Strike game. `open` follows a
 * cyber-game link with discipline 46, taps the statistic and waits until the view model's state is
 * no longer Loading. The tests then read the items of the Content state: a count item carrying the
 * tab colour and the selected map index, followed by a block with the series header and one entry
 * per map. Game 9302 yields Content holding only the Empty item, and 9399 yields Error.
 */
package statistic.matches

import android.os.Looper
import androidx.compose.ui.graphics.toArgb
import backend.BackendServer
import matchcount.MatchesCountItem
import matchmodels.StatisticMatchItemModel
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.uikit.compose.color.StaticColors
import org.melvorix.uikit.compose.color.ThemeColors
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import statistic.matches.presentation.LastMapsFragment
import statistic.matches.presentation.LastMapsUiState
import testing.openCyberGame
import testing.shown
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class LastMapsScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /** Opens Counter-Strike game [gameId] by its link, taps its statistic and waits for the maps' loaded state. */
    private fun open(gameId: Long): LastMapsFragment {
        val activity = openCyberGame(gameId, COUNTER_STRIKE, subSportId = 46)
        val fragment = waitForValue("the maps") {
            // Loading is compared by equality, so any other state, Error included, ends the wait.
            shown<LastMapsFragment>(activity)?.takeIf { fragment -> fragment.viewModel.uiState.value != LastMapsUiState.Loading }
        }
        // `idle()` runs the tasks already queued on the main looper without moving its clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun aGameListsItsDecidedNamedMapsWithTheWinnersScoreColouredAndTheSeriesScore() {
        val screen = open(9301)

        val items = (screen.viewModel.uiState.value as LastMapsUiState.Content).items
        val count = items[0] as MatchesCountItem
        // The count item's title carries the number of maps, and its selected tab is drawn in the
        // primary theme colour.
        assertEquals("Maps played: 3" to ThemeColors.primary().toArgb(), count.title to count.selectedTabColor)
        val block = items[1] as StatisticMatchItemModel.LastMatches
        assertEquals("Granite Foxes|Signal Hawks|3 : 1", "${block.header.team1Name}|${block.header.team2Name}|${block.header.score}")
        // Each entry is formatted as map name followed by first team:second team score, in the
        // order the state lists them.
        assertEquals(listOf("Dust 16:12", "Harbor 9:13", "Mirage 16:4"), block.items.map { "${it.mapName} ${it.team1.score}:${it.team2.score}" })
        // On the second map (Harbor 9:13), the second team's score is expected in the primary
        // colour and the first team's in white.
        assertEquals(listOf(ThemeColors.primary(), StaticColors.white), block.items[1].let { listOf(it.team2.scoreColor, it.team1.scoreColor) })
        assertTrue(block.items.all { it.team1.winner && !it.team2.winner && it.header == app.getString(R.string.cs2_map_finish) })
        assertTrue(block.items[0].mapUrl.endsWith("/static/img/ImgDefault/Esports/Real/Rainbow/Maps/Mobile/Left/dust.png"))

        // Selecting a map produces a new Content state, so the count item is read again from the
        // current value rather than from `items`.
        screen.viewModel.onMapSelected(7)
        assertEquals(2, ((screen.viewModel.uiState.value as LastMapsUiState.Content).items[0] as MatchesCountItem).selectedMapIndex)
    }

    @Test
    fun aGameWithoutMapsShowsTheEmptyStateAndAnUnknownOneTheError() {
        // A game without maps is not a state of its own: it is Content whose only item is
        // `StatisticMatchItemModel.Empty`.
        assertEquals(LastMapsUiState.Content(listOf(StatisticMatchItemModel.Empty)), open(9302).viewModel.uiState.value)
        assertEquals(LastMapsUiState.Error, open(9399).viewModel.uiState.value)
    }

    private companion object {
        const val COUNTER_STRIKE = 137L
    }
}
