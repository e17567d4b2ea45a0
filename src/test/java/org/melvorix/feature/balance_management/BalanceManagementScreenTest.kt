/*
 * Drives the balance management screen end to end under Robolectric against the in-process back
 * end. Each test starts the back end, sets up the activity and signs a user in, then opens the
 * screen through the app's router. Once the history has loaded, the test reads the fragment's view
 * model states directly.
 */
package org.melvorix.feature.balance_management

import android.os.Looper
import backend.BackendServer
import history.Transaction
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.feature.balance_management.impl.presentation.BalanceManagementFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import states.BalanceManagementAppBarUiState
import states.BalanceManagementScrollContentState
import testing.signIn
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class BalanceManagementScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun start() {
        // Runs before each test, so the activity and the sign-in below have a back end to talk to.
        BackendServer.start()
    }

    @Test
    fun theAccountScreenShowsTheBalanceAndItsMovesNewestFirstWithTheArchiveAfter() {
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        signIn(USER_ID)

        app.getRouter().navigateTo(BalanceManagementFragment.Screen())
        // Drains the main looper so the fragment transaction queued by navigateTo is committed
        // before findFragmentById looks in the container.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.container) as BalanceManagementFragment
        val viewModel = fragment.viewModel
        // History arrives asynchronously; polling until the scroll state is Content keeps the
        // casts below from failing on a loading state.
        waitFor("the account's history") { viewModel.scrollContentState.value is BalanceManagementScrollContentState.Content }

        val header = viewModel.appBarState.value as BalanceManagementAppBarUiState.Content
        // The app bar subtitle is the account id as text, here "7118".
        assertEquals(USER_ID.toString(), header.subtitle)
        val items = (viewModel.scrollContentState.value as BalanceManagementScrollContentState.Content).items
        // Only Transaction items are compared, so date headers and other rows are ignored: moves 1
        // to 5 come first, then archive moves 10 and 11.
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L, 10L, 11L), items.filterIsInstance<Transaction>().map { it.id })
    }

    private companion object {
        const val USER_ID = 7118L
    }
}
