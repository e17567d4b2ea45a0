/*
 * Exercises a SIP call to support under Robolectric. supportScreen starts the fake back end, signs
 * in, opens the support link and waits for the support fragment's view. Robolectric only records
 * the service starts the app asks for. startedService therefore takes the recorded intent and runs
 * the service through create and startCommand itself. The first test makes a call and ends it from
 * the screen, replaying the stop intent into the service. It then ends a second call with the
 * service's stop action alone. The second test empties the stored line number and restores it
 * afterwards.
 */
package org.melvorix.sip_call

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.data.user.model.ScreenType
import java.time.Duration
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.callback.impl.presentation.main.MainCallbackFragment
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.sip_call.impl.presentation.SipCallService
import org.melvorix.sip_call.impl.presentation.SipCallServiceConfigImpl
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor
import testing.waitForValue

/** A SIP call to support from the support screen: its time runs while it lasts; ending it, or the service's stop action, ends it. */
@RunWith(RobolectricTestRunner::class)
class SipCallTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    /** The service that the app asked the device to start, started by the device (this host's part). */
    private fun startedService(): ServiceController<SipCallService> {
        // nextStartedService takes the oldest recorded start request and removes it from the
        // queue.
        val intent = shadowOf(app).nextStartedService
        assertEquals(SipCallService::class.java.name, intent.component?.className)
        // The first start uses start id 1; each later command sent to the same service in these
        // tests uses 2.
        return Robolectric.buildService(SipCallService::class.java, intent).create().startCommand(0, 1)
    }

    /** The support screen, opened by the support link for a signed-in user. */
    private fun supportScreen(): View {
        BackendServer.start()
        signIn(3050)
        val link = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.SUPPORT)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, link).setup().get()
        // Polls until the container holds the support fragment and its view exists.
        return waitForValue("the support screen") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? MainCallbackFragment)?.view
        }
    }

    @Test
    fun aCallToSupportStartsFromTheSupportScreenItsTimeRunsAndEndingItEndsIt() {
        val screen = supportScreen()
        val time = screen.requireViewById<TextView>(R.id.callback_sip_time)
        // Used as the polling step while waiting on the call's timer, whose text must move past
        // 00:00.
        val second = Duration.ofSeconds(1)

        // The count is taken before the click, so exactly one more line request is expected for
        // the call.
        val asked = BackendServer.requestCount("GET", "/SipCall/v1/Line")
        screen.requireViewById<View>(R.id.callback_sip_call).performClick()
        val service = startedService()
        // the call connects to the back end's support line; its time runs
        waitFor("the call", step = second) { time.visibility == View.VISIBLE && time.text.toString() != "00:00" }
        assertEquals(asked + 1, BackendServer.requestCount("GET", "/SipCall/v1/Line"))
        // The call button is hidden while a call runs.
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.callback_sip_call).visibility)

        screen.requireViewById<View>(R.id.callback_sip_end).performClick()
        // Ending from the screen sends the service a new start request carrying the stop action,
        // instead of stopping it directly.
        val stop = shadowOf(app).nextStartedService
        assertEquals(SipCallServiceConfigImpl().stopCallAction, stop.action)
        service.withIntent(stop).startCommand(0, 2)
        // The service stopped itself in response to the stop command.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        waitFor("the call's end", step = second) { screen.requireViewById<View>(R.id.callback_sip_call).visibility == View.VISIBLE }
        assertEquals(View.GONE, time.visibility)
        // no call runs any more: ending again asks nothing of the service
        app.sipCallPresenter.get().stopAll()
        // Null means stopAll queued no service start.
        assertNull(shadowOf(app).nextStartedService)

        // a second call, ended by the service's stop action alone (as from the call's notification)
        screen.requireViewById<View>(R.id.callback_sip_call).performClick()
        // The second call gets its own service controller, built from the new start request.
        val next = startedService()
        waitFor("the second call", step = second) { time.visibility == View.VISIBLE }
        // The stop intent is built by hand with only the action and the service class, as a
        // notification would send it.
        next.withIntent(Intent(SipCallServiceConfigImpl().stopCallAction).setClassName(app, SipCallService::class.java.name)).startCommand(0, 2)
        assertTrue(shadowOf(next.get()).isStoppedBySelf)
        waitFor("the second call's end", step = second) { time.visibility == View.GONE }
    }

    @Test
    fun aLineThatCantBeCalledEndsTheServiceWithNoCall() {
        // This changes the shared Store data, so the finally block must put the number back, or
        // later tests would see an empty line.
        val line = Store.data("callback")["sipLine"].asJsonObject
        line.addProperty("number", "")
        try {
            val screen = supportScreen()
            screen.requireViewById<View>(R.id.callback_sip_call).performClick()
            val service = startedService()
            // With an empty number, the service is expected to stop itself, and the screen shows
            // no timer.
            waitFor("the call's failure", step = Duration.ofSeconds(1)) { shadowOf(service.get()).isStoppedBySelf }
            assertEquals(View.GONE, screen.requireViewById<View>(R.id.callback_sip_time).visibility)
            assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.callback_sip_call).visibility)
        } finally {
            // Restores the number so later tests in the same process can call.
            line.addProperty("number", "5550100")
        }
    }
}
