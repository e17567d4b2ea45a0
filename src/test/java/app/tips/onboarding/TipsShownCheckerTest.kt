package app.tips.onboarding

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import backend.Store
import com.melvorix.config.domain.model.settings.OnboardingSections
import com.melvorix.onexuser.data.user.model.ScreenType
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.galtalin.aggregator.impl.my_aggregator.presentation.MyAggregatorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.onboarding.impl.presentation.TipsDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitForValue

/**
 * Whether the casino tab's tip shows over the user's casino page (opened by its link) follows
 * TipsShownChecker: only for a signed-in user, while betting is on and the config has the casino onboarding,
 * and not once the tip was shown twice.
 */
@RunWith(RobolectricTestRunner::class)
class TipsShownCheckerTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private val config get() = Store.data("core").getAsJsonObject("config")

    @After
    fun restoreConfig() {
        config.remove("aggregatorOnboarding")
        config.addProperty("isBettingDisabled", false)
    }

    /** Whether the user's casino page, opened by its link, shows its casino tab's tip. */
    private fun casinoPageShowsItsTip(): Boolean {
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.AGGREGATOR_MY_AGGREGATOR)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        val page = waitForValue("the user's casino page") {
            ((controller.get().supportFragmentManager.findFragmentById(R.id.container) as? AggregatorHostFragment)
                ?.childFragmentManager?.findFragmentById(R.id.aggregator_container) as? MyAggregatorFragment)?.takeIf { it.view != null }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val tip = page.childFragmentManager.findFragmentByTag(TipsDialog.TAG) as TipsDialog?
        controller.pause().stop().destroy()
        return tip?.section == OnboardingSections.MENU_TAB_AGGREGATOR
    }

    @Test
    fun theCasinoTabsTipShowsToASignedInUserWhileBettingIsOnAndNotOnceShownTwice() {
        BackendServer.start()
        runBlocking { app.appStartFeature.startupHandler.awaitStart() }
        config.addProperty("aggregatorOnboarding", true)
        runBlocking { app.appStartFeature.startupHandler.start() }
        assertEquals(false, casinoPageShowsItsTip())

        signIn(USER_ID)
        val store = (app.applicationComponent as AppComponentImpl).onboardingTips.store
        // shown twice, then marked to be shown again: it doesn't show any more
        repeat(2) { store.setShown(OnboardingSections.MENU_TAB_AGGREGATOR, true) }
        store.setShown(OnboardingSections.MENU_TAB_AGGREGATOR, false)
        assertEquals(false, casinoPageShowsItsTip())
        store.decreaseCount(OnboardingSections.MENU_TAB_AGGREGATOR)
        assertEquals(true, casinoPageShowsItsTip())

        // due again, but betting is off
        while (store.showedCount(OnboardingSections.MENU_TAB_AGGREGATOR) > 0) store.decreaseCount(OnboardingSections.MENU_TAB_AGGREGATOR)
        store.setShown(OnboardingSections.MENU_TAB_AGGREGATOR, false)
        config.addProperty("isBettingDisabled", true)
        runBlocking { app.appStartFeature.startupHandler.start() }
        assertEquals(false, casinoPageShowsItsTip())
    }

    private companion object {
        const val USER_ID = 4602L
    }
}
