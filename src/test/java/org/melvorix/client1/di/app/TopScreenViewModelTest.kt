package org.melvorix.client1.di.app

import androidx.lifecycle.SavedStateHandle
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.top.impl.presentation.TopViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.welvavan.app.ApplicationLoader
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class TopScreenViewModelTest {

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    private fun awaitContent(viewModel: TopViewModel): TopViewModel.State.Content =
        waitForValue("the top games") { viewModel.state.value as? TopViewModel.State.Content }

    @Test
    fun theTopScreenShowsTheTopGamesLiveAndInLineApartAndKeepsTheChosenSport() {
        val app = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get().application as ApplicationLoader
        val factory = (app.applicationComponent as AppComponentImpl).topViewModelFactory
        val handle = SavedStateHandle()
        val viewModel = factory.createViewModel(handle)

        val all = awaitContent(viewModel)
        assertEquals(listOf(502L, 701L).sorted(), all.live.map { it.id }.sorted())
        assertTrue(all.line.none { it.live })
        assertEquals(all.line.sortedBy { it.startTime }, all.line)
        assertTrue(all.line.map { it.sportId }.toSet().containsAll(listOf(1L, 4L)))

        viewModel.onSportSelected(4L)
        ShadowLooper.idleMainLooper()
        val football = awaitContent(viewModel)
        assertTrue(football.line.isNotEmpty() && (football.live + football.line).all { it.sportId == 4L })

        // a screen made again on the same saved state shows the same sport
        val again = awaitContent(factory.createViewModel(handle))
        assertEquals(football, again)
    }
}
