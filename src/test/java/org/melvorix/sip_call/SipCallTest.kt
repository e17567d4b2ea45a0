package app.di2

import android.content.Context
import com.onex.domain.info.sip.interactors.SipTimeInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.sip_call.impl.presentation.SipCallService
import org.melvorix.sip_call.impl.presentation.SipCallServiceConfigImpl
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import sipcall.SipCallRepository

/** The support call's presenter, as the app hands it out, ends the call that runs. */
@RunWith(RobolectricTestRunner::class)
class SipCallTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun stoppingAllTellsTheCallServiceToStopAndResetsTheCallTime() {
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val time = SipTimeInteractor(SipCallRepository(app.getSharedPreferences(SipCallRepository.PREFERENCES, Context.MODE_PRIVATE)))
        time.start(now = System.currentTimeMillis() - 65_000)
        assertEquals(65L, time.elapsedSeconds())

        app.sipCallPresenter.get().stopAll()

        val sent = shadowOf(app).nextStartedService
        assertEquals(SipCallServiceConfigImpl().stopCallAction, sent.action)
        assertEquals(SipCallService::class.java.name, sent.component?.className)
        assertEquals(0L, time.elapsedSeconds())
        // no call runs any more: a second stop sends nothing
        app.sipCallPresenter.get().stopAll()
        assertNull(shadowOf(app).nextStartedService)
    }
}
