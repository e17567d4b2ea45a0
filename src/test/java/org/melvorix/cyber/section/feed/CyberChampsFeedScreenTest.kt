/*
 * Opens a cyber sport's championship feed through the app router and checks its blocks for the
 * line feed, the live feed, and a sport with no championships. open waits for the fragment's view
 * and any state other than Loading. lines then reads the Content state's blocks, not the views, as
 * a championship name followed by its games.
 */
package org.melvorix.cyber.section.feed

import backend.BackendServer
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.cyber.section.impl.feed.presentation.CyberChampsFeedFragment
import org.melvorix.cyber.section.impl.feed.presentation.CyberChampsFeedUiState
import org.melvorix.sports.di.StatsComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class CyberChampsFeedScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /** Opens sport [sportId]'s [feed] from the launcher through the app's router and waits for a loaded state. */
    private fun open(sportId: Long, feed: FeedKind): CyberChampsFeedFragment {
        // Each call builds a new activity. The returned fragment is the one in R.id.container once
        // its state has left Loading.
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        app.getRouter().navigateTo(StatsComponent.from(app).champsFeedScreen(sportId, feed))
        return waitForValue("the feed") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? CyberChampsFeedFragment)
                ?.takeIf { fragment -> fragment.view != null && fragment.viewModel.uiState.value != CyberChampsFeedUiState.Loading }
        }
    }

    /**
     * The cast to Content means an Empty or Error state throws and fails the test. A game becomes
     * "teamOne - teamTwo score", trimmed so a blank score leaves no trailing space. For example,
     * "Copper Owls - Night Pilots" on the line feed against "Salt Wolves - Night Pilots 1:0" on
     * the live feed.
     */
    private fun CyberChampsFeedFragment.lines(): List<String> =
        (viewModel.uiState.value as CyberChampsFeedUiState.Content).blocks.flatMap { block ->
            listOf(block.champ.name) + block.games.map { "${it.teamOne} - ${it.teamTwo} ${it.score}".trim() }
        }

    @Test
    fun aSportsFeedListsItsChampionshipsWithTheirGamesInStartOrder() {
        // Each championship name comes first, followed by its own games, and the blocks stay in
        // the order given.
        assertEquals(
            listOf("Northern Masters", "Copper Owls - Night Pilots", "Granite Foxes - Signal Hawks", "Harbor Cup", "Salt Wolves - Iron Cranes"),
            open(137, FeedKind.LINE).lines(),
        )
        // The live feed of the same sport has its own championships, and each game there carries a
        // score.
        assertEquals(
            listOf("Harbor Cup", "Salt Wolves - Night Pilots 1:0", "Quiet League", "Copper Owls - Granite Foxes 0:2"),
            open(137, FeedKind.LIVE).lines(),
        )
    }

    @Test
    fun aSportWithoutChampionshipsShowsTheEmptyState() {
        // Sport 99 has no championships, so the state is Empty rather than Content.
        assertEquals(CyberChampsFeedUiState.Empty, open(99, FeedKind.LINE).viewModel.uiState.value)
    }
}
