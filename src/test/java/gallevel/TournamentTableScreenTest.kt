/*
 * Tests the tournament table screen reached from the cyber championships feed, which is drawn with
 * Compose. open builds the app from a CYBER intent, waits for the feed, taps a championship by its
 * text, and waits through awaitLoaded until the table's view model has left Loading. tapOn finds a
 * clickable semantics node by its merged text and sends it a real down/up touch, and texts lists
 * unmerged Text nodes. The back end starts before each test. After each test, pending frames run
 * and the activity closes. The tests cover a ranked table with a second stage tab, an empty stage,
 * and an error whose retry reads the table again.
 */
package gallevel

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import gallevel.presentation.GalleVelFragment
import gallevel.presentation.GalleVelUiState
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.cyber.section.impl.feed.presentation.CyberChampsFeedFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.welvavan.app.ApplicationLoader
import java.time.Duration
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class TournamentTableScreenTest {
    /**
     * A getter, so the application is read again on each use, for string resources only.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    private var controller: ActivityController<ApplicationActivity>? = null

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun closeActivity() {
        // Frames still due run before the activity closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller?.close()
    }

    /**
     * Starts the app on the CYBER link (the real page, as the launcher sends it), waits for the championships
     * feed it draws and taps championship [champName]'s title there; waits for the table it opens to load.
     */
    private fun open(champName: String): GalleVelFragment {
        // The intent opens the CYBER screen on the Real page, using the page's id as CYBER_TYPE.
        val link = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.CYBER).putExtra("CYBER_TYPE", CyberGamesPage.Real.id)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, link).setup().also { controller = it }.get()
        // The feed counts as ready once it is in the main container and has a view; the clock
        // moves one FRAME per poll.
        val feed = waitForValue("the cyber feed", step = FRAME) {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? CyberChampsFeedFragment)?.takeIf { it.view != null }
        }
        (feed.requireView() as ComposeView).tapOn(champName)
        // The tap swaps the container's fragment for the table, which is awaited until loaded.
        return awaitLoaded { activity.supportFragmentManager.findFragmentById(R.id.container) as? GalleVelFragment }
    }

    /** Taps (a finger's down, then up a moment later) the clickable node that reads [text], once drawn. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun ComposeView.tapOn(text: String) {
        // The ComposeView's first child is its Compose root; the cast throws if it is not one.
        val root = getChildAt(0) as ViewRootForTest
        val node = waitForValue("$text, to tap", step = FRAME) {
            root.measureAndLayoutForTest() // the layout pass of the frame that draws it
            // Merged semantics make a clickable row report its children's texts together.
            // joinToString uses ", ", so texts "A" and "B" would match only "A, B", and the match
            // must be exact and carry an OnClick action.
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } == text
            }
        }
        // The touch lands on the centre of the node's bounds in the root.
        val at = node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        // Down and up share one downTime and lie 50 ms apart; one FRAME is idled after each so
        // Compose handles it before the next.
        listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 50).forEach { (action, time) ->
            val event = MotionEvent.obtain(down, time, action, at.x, at.y, 0)
            dispatchTouchEvent(event)
            // The pooled event is returned once it has been dispatched.
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(FRAME)
        }
    }

    private fun awaitLoaded(find: () -> GalleVelFragment?): GalleVelFragment {
        val fragment = waitForValue("the tournament table", step = FRAME) {
            find()
                ?.takeIf { fragment -> fragment.view != null && fragment.viewModel.uiState.value !is GalleVelUiState.Loading }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // the frames that draw the state
        return fragment
    }

    /** The texts the screen draws, in layout order. */
    private fun GalleVelFragment.texts(): List<String> {
        val root = (requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        // Unmerged nodes list each Text by itself, so a table row yields its rank, name and
        // numbers as separate entries.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }
    }

    @Test
    fun aTournamentTableShowsItsTeamsInRankOrderAndAnotherStageOnItsTab() {
        val screen = open("Northern Masters")

        val texts = screen.texts()
        // The two stage tabs come first, then the table's header.
        assertEquals(listOf("Group A", "Group B", "No.", "Team", "G", "W", "L", "Pts"), texts.take(8))
        // Three rows of six values: rank, team, G, W, L, Pts. The points here equal 3 per win,
        // e.g. 3 wins → 9 and 1 win → 3.
        assertEquals(
            listOf("1", "Iron Foxes", "3", "3", "0", "9", "2", "Blue Comets", "3", "2", "1", "6", "3", "Nova Wolves", "3", "1", "2", "3"),
            texts.drop(8),
        )

        (screen.requireView() as ComposeView).tapOn("Group B")
        // The tab's reload is awaited on the same fragment.
        awaitLoaded { screen }
        // Texts ending in "s" that contain a space are the team names; "Pts" has no space and
        // "Group B" ends in B.
        assertEquals(listOf("Storm Bears", "Grey Hawks", "Red Owls"), screen.texts().filter { it.endsWith("s") && it.contains(' ') })
    }

    @Test
    fun aStageWithoutTeamsShowsTheEmptyState() {
        val screen = open("Harbor Cup")

        assertTrue(screen.viewModel.uiState.value is GalleVelUiState.Empty)
        // The empty string is the only text drawn.
        assertEquals(listOf(app.getString(R.string.tournament_table_empty)), screen.texts())
    }

    @Test
    fun aChampionshipWithoutATableShowsTheErrorAndTheDesignSystemsRetryButtonAsksAgain() {
        val screen = open("Rift Series")
        assertTrue(screen.viewModel.uiState.value is GalleVelUiState.Error)
        // The count before the retry lets the wait below ask for one more GET than this.
        val reads = BackendServer.requestCount("GET", "/statisticGame/v1/tournamentTable")

        (screen.requireView() as ComposeView).tapOn(app.getString(R.string.line_up_retry))
        // The wait ends only once the back end has seen a further read of the table.
        waitForValue("the second read", step = FRAME) { BackendServer.requestCount("GET", "/statisticGame/v1/tournamentTable").takeIf { it > reads } }
        awaitLoaded { screen }
        // The retry reads again but still ends in Error.
        assertTrue(screen.viewModel.uiState.value is GalleVelUiState.Error)
    }

    private companion object {
        /** The looper's clock runs on a frame at a time while waiting. */
        val FRAME: Duration = Duration.ofMillis(20)
    }
}
