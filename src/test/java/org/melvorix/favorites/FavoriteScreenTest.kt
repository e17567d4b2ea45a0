/*
 * Opens the favourites screen for user 7129 with one tracked event saved in preferences. It then
 * checks the view model's flows: the tab titles, the balance, the toolbar's remove button and the
 * tracked count. await() polls a flow's first value until a condition holds, since the view model
 * fills its state over time. Selecting tab 2 and clearing its items must drop the count to zero
 * and hide the remove button.
 */
package org.melvorix.favorites

import android.content.Context
import android.os.Looper
import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.favorites.impl.presentation.screen.FavoriteFragment
import org.melvorix.favorites.impl.presentation.screen.FavoriteViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class FavoriteScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    /**
     * Reads again on each poll and returns the first value that passes until; a null from takeIf
     * keeps waitForValue polling.
     */
    private fun <T : Any> await(read: () -> T, until: (T) -> Boolean): T = waitForValue("the value") { read().takeIf(until) }

    @Test
    fun theTrackedTabCountsTrackedEventsAndItsRemoveButtonClearsThem() = runBlocking {
        BackendServer.start()
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        signIn(USER_ID)
        // A single entry in track_events gives one tracked event.
        app.getSharedPreferences("track_events", Context.MODE_PRIVATE).edit().putString("event_77", "1.85").commit()

        app.getRouter().navigateTo(FavoriteFragment.Screen())
        // Idling the main looper runs the navigation, so that the fragment and its view model
        // exist.
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = (controller.get().supportFragmentManager.findFragmentById(R.id.container) as FavoriteFragment).viewModel

        // The inner runBlocking reads each flow's current first value; the wait ends once the
        // third tab, index 2, shows a tracked count of 1.
        val tabs = await({ runBlocking { viewModel.getFavoriteTabUiStateFlow().first() } }) {
            it is FavoriteViewModel.FavoriteTabsUiState.AddTabs && it.favoriteTabs.tabs[2].title == app.getString(R.string.favorites_tab_tracked_count, 1)
        } as FavoriteViewModel.FavoriteTabsUiState.AddTabs
        assertEquals(4, tabs.favoriteTabs.tabs.size)
        val balance = await({ runBlocking { viewModel.getBalanceStateFlow().first() } }) { it is FavoriteViewModel.BalanceUiState.ShowBalance }
        // The balance shown is the one with the user's own id.
        assertEquals(USER_ID, (balance as FavoriteViewModel.BalanceUiState.ShowBalance).balance.id)

        // Index 2 is the tracked tab whose title was checked above.
        viewModel.onTabSelected(2)
        assertTrue(await({ runBlocking { viewModel.getToolbarStateFlow().first() } }) { it.removeButtonVisible }.removeButtonVisible)

        viewModel.clearCurrentTabItems()
        // Clearing the tracked tab brings the count to 0 and then hides the remove button.
        assertEquals(0, await({ runBlocking { viewModel.getTrackedItemsCountFlow().first() } }) { it.trackedItemsCount == 0 }.trackedItemsCount)
        assertFalse(await({ runBlocking { viewModel.getToolbarStateFlow().first() } }) { !it.removeButtonVisible }.removeButtonVisible)
    }

    private companion object {
        const val USER_ID = 7129L
    }
}
