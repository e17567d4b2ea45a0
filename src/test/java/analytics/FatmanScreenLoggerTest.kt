package analytics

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

@RunWith(RobolectricTestRunner::class)
class FatmanScreenLoggerTest {
    @Test
    fun promoEventOfTheProgramsScreenLoggerReachesTheAnalyticsService() {
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val component = (RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl

        component.fatmanFeature().screenLogger.logPromoEvent3138("WELCOME10", "promo_shop")

        val sent = ShadowLog.getLogsForTag("Analytics").map { it.msg }
        assertEquals(listOf("fatman_3138 {screen=promo_shop, promo_code=WELCOME10}"), sent.filter { it.startsWith("fatman_") })
    }
}
