package fatman

import fatmandata.PromoCodeInfo.Param
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.welvavan.app.ApplicationLoader

/** The loggers of FatmanLoggerModule, made by the app graph, send through the event log that ProfileInteractorFactory makes to the app's tracker. */
@RunWith(RobolectricTestRunner::class)
class FatmanLoggerModuleTest {
    @Test
    fun anEventOfTheThemeSettingsLoggerReachesTheAppsTracker() {
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val component = (RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl

        component.fatmanFeature().themeSettingsLogger.log("settings", 3160, setOf(Param("theme", "night")))

        val sent = ShadowLog.getLogsForTag("Analytics").map { it.msg }.filter { it.startsWith("fatman_3160") }
        assertEquals(listOf("fatman_3160 {screen=settings, theme=night}"), sent)
    }
}
