package org.melvorix.callback

import android.net.ConnectivityManager
import backend.BackendServer
import backend.Store
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.callback.impl.di.CallbackComponent
import org.melvorix.callback.impl.presentation.call.OrderCallViewModel
import org.melvorix.callback.impl.presentation.history.CallbackHistoryState
import org.melvorix.callback.impl.presentation.history.CallbackHistoryViewModel
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.welvavan.app.ApplicationLoader
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class OrderCallTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader


    @Test
    fun anEmptyPhoneIsRefusedAndAnOrderedCallShowsInTheHistory() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val user = (app.applicationComponent as AppComponentImpl).userComponent
        Store.signIn(USER_ID).also { user.session.saveSession(USER_ID, it.accessToken, it.refreshToken, it.expiresAt) }
        val calls = Store.list("callback", "calls")
        val before = calls.size()
        val viewModel = CallbackComponent.of(app).viewModelFactory.create(OrderCallViewModel::class.java)
        // the topics come from the back end and the phone is the account's own until another is typed
        waitFor { viewModel.observeState().value.themes.isNotEmpty() && viewModel.observeState().value.phone.isNotEmpty() }
        assertEquals("+15550100", viewModel.observeState().value.phone)

        viewModel.onPhoneChanged("  ")
        viewModel.onSendClicked()
        assertEquals(app.getString(R.string.callback_order_empty_phone), viewModel.observeState().value.error)
        assertEquals(before, calls.size())

        viewModel.onPhoneChanged("+49 30 5550199")
        viewModel.onThemeSelected("Bets")
        viewModel.onSendClicked()
        waitFor { viewModel.observeState().value.sent }

        app.connectionObserver.start()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        val history = CallbackComponent.of(app).viewModelFactory.create(CallbackHistoryViewModel::class.java)
        waitFor { history.getState().value is CallbackHistoryState.Content }
        assertEquals("Bets, +49 30 5550199: Waiting", (history.getState().value as CallbackHistoryState.Content).items.first())
        calls.remove(calls.last())
    }

    private companion object {
        const val USER_ID = 1001L
    }
}
