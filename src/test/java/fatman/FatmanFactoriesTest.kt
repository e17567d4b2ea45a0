package fatman

import app.di.factories.ActionsFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.welvavan.app.ApplicationLoader

/** The fatman factories hand out the loggers of the app's one fatman feature, which send to the analytics service. */
@RunWith(RobolectricTestRunner::class)
class FatmanFactoriesTest {
    @Test
    fun theAdsLoggerFromTheFactorySendsABannerTapOnTheAppsTracker() {
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val component = (RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl
        val factory = ActionsFactory.create { component.fatmanFeature() }

        factory.get().logBannerClick(screenName = "news", bannerId = 12, actionMenuTypeName = "actions_main", translateId = "t1")

        assertSame(factory.get(), ActionsFactory.provideActions(component.fatmanFeature()))
        val sent = ShadowLog.getLogsForTag("Analytics").map { it.msg }.filter { it.startsWith("fatman_") }
        assertEquals(listOf("fatman_3100 {screen=news, banner_id=12, menu=actions_main, translate_id=t1}"), sent)
    }
}
