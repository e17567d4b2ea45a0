package org.melvorix.feature.balance_management

import android.os.Looper
import androidx.lifecycle.viewModelScope
import backend.BackendServer
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.feature.balance_management.impl.presentation.BalanceManagementFragment
import org.melvorix.feature.balance_management.impl.presentation.BalanceManagementViewModel
import org.melvorix.feature.balance_management.impl.presentation.BalanceManagementViewModel.Event
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class AccountNumberPageTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private val user get() = (app.applicationComponent as AppComponentImpl).userComponent

    @Before
    fun start() {
        BackendServer.start()
    }

    @Test
    fun theAccountNumberOpensItsPageOnTheCurrentHostSignedInWithAWebToken() {
        val viewModel = openAccountScreen()
        signIn(USER_ID)

        val url = (tapAccountNumber(viewModel) as Event.AccountNumberPage).url

        assertTrue(url, url.startsWith(user.serviceGenerator.baseUrl().trimEnd('/') + "/AccountNumber/Frame?token="))
        val page = get(url)
        assertEquals(200, page.first)
        assertTrue(page.second, page.second.contains(">$USER_ID<"))
    }

    @Test
    fun withNoSignedInUserThePageIsUnavailable() {
        val viewModel = openAccountScreen()
        user.session.clear()

        assertEquals(Event.AccountNumberUnavailable, tapAccountNumber(viewModel))
    }

    private fun openAccountScreen(): BalanceManagementViewModel {
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        app.getRouter().navigateTo(BalanceManagementFragment.Screen())
        shadowOf(Looper.getMainLooper()).idle()
        return (controller.get().supportFragmentManager.findFragmentById(R.id.container) as BalanceManagementFragment).viewModel
    }

    private fun tapAccountNumber(viewModel: BalanceManagementViewModel): Event {
        val events = mutableListOf<Event>()
        viewModel.viewModelScope.launch { viewModel.events().collect { if (it is Event.AccountNumberPage || it == Event.AccountNumberUnavailable) events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onAccountNumberClick()
        waitFor("the account number's answer") { events.isNotEmpty() }
        return events.single()
    }

    private fun get(url: String): Pair<Int, String> =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.code to it.body!!.string() }

    private companion object {
        const val USER_ID = 4721L
    }
}
