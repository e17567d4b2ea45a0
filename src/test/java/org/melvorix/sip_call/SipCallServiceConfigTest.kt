package org.melvorix.sip_call

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader

@RunWith(RobolectricTestRunner::class)
class SipCallServiceConfigTest {
    @Test
    fun theConfiguredServiceIsDeclaredAndEndsOnTheStopCallAction() {
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        val config = (app.applicationComponent as AppComponentImpl).userComponent.sipCallServiceConfig

        // the app's manifest declares the service that the config names
        app.packageManager.getServiceInfo(ComponentName(app, config.serviceName), 0)
        @Suppress("UNCHECKED_CAST")
        val serviceClass = Class.forName(config.serviceName) as Class<Service>
        val stop = Intent(config.stopCallAction).setClassName(app, config.serviceName)
        val service = Robolectric.buildService(serviceClass, stop).create().startCommand(0, 1).get()

        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
