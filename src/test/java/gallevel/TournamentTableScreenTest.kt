package gallevel

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import gallevel.di.TournamentTableComponent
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.welvavan.app.ApplicationLoader
import java.time.Duration
import testing.resumeComposeDispatcher
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class TournamentTableScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    private var controller: ActivityController<ApplicationActivity>? = null

    @Before
    fun startBackend() {
        BackendServer.start()
        resumeComposeDispatcher()
    }

    @After
    fun closeActivity() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller?.close()
    }

    /** Opens championship [champId]'s table from the launcher through the app's router and waits for a loaded state. */
    private fun open(champId: Long): GalleVelFragment {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().also { controller = it }.get()
        app.getRouter().navigateTo(TournamentTableComponent.from(app).tournamentTableScreen(champId))
        return awaitLoaded { activity.supportFragmentManager.findFragmentById(R.id.container) as? GalleVelFragment }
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
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }
    }

    @Test
    fun aTournamentTableShowsItsTeamsInRankOrderAndAnotherStageOnItsTab() {
        val screen = open(901)

        val texts = screen.texts()
        assertEquals(listOf("Group A", "Group B", "No.", "Team", "G", "W", "L", "Pts"), texts.take(8))
        assertEquals(
            listOf("1", "Iron Foxes", "3", "3", "0", "9", "2", "Blue Comets", "3", "2", "1", "6", "3", "Nova Wolves", "3", "1", "2", "3"),
            texts.drop(8),
        )

        screen.viewModel.onTabClick(2)
        awaitLoaded { screen }
        assertEquals(listOf("Storm Bears", "Grey Hawks", "Red Owls"), screen.texts().filter { it.endsWith("s") && it.contains(' ') })
    }

    @Test
    fun aStageWithoutTeamsShowsTheEmptyState() {
        val screen = open(902)

        assertTrue(screen.viewModel.uiState.value is GalleVelUiState.Empty)
        assertEquals(listOf(app.getString(R.string.tournament_table_empty)), screen.texts())
    }

    @Test
    fun anUnknownChampionshipShowsTheErrorAndTheDesignSystemsRetryButtonAsksAgain() {
        val screen = open(999)
        assertTrue(screen.viewModel.uiState.value is GalleVelUiState.Error)
        val reads = BackendServer.requestCount("GET", "/statisticGame/v1/tournamentTable")

        val root = (screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        val retry = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == app.getString(R.string.line_up_retry) }
        retry.config[SemanticsActions.OnClick].action!!()
        waitForValue("the second read", step = FRAME) { BackendServer.requestCount("GET", "/statisticGame/v1/tournamentTable").takeIf { it > reads } }
        awaitLoaded { screen }
        assertTrue(screen.viewModel.uiState.value is GalleVelUiState.Error)
    }

    private companion object {
        /** The looper's clock runs on a frame at a time while waiting (the choreographer is paused). */
        val FRAME: Duration = Duration.ofMillis(20)
    }
}
