package app.tips.onboarding

import backend.BackendServer
import com.melvorix.config.domain.model.settings.OnboardingSections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.signIn

/** J23: a section's tip, decided through the app graph under the remote config the app started with. */
@RunWith(RobolectricTestRunner::class)
class TipsShownCheckerTest {
    @Test
    fun aTipShowsToASignedInUserTwiceAtMostAndCasinoTipsWaitForTheirRemoteFlag() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        runBlocking { app.appStartFeature.startupHandler.awaitStart() }
        val component = app.applicationComponent as AppComponentImpl
        val checker = component.onboardingTips.tipsShownChecker
        assertFalse(checker.shouldShowTip(OnboardingSections.GAME_SCREEN, hasBets = false))

        signIn(USER_ID)
        assertTrue(checker.shouldShowTip(OnboardingSections.GAME_SCREEN, hasBets = false))
        // the coupon's tip needs bets; the casino's needs the onboarding flag, which the config lacks
        assertFalse(checker.shouldShowTip(OnboardingSections.PROMO_COUPONE, hasBets = false))
        assertTrue(checker.shouldShowTip(OnboardingSections.PROMO_COUPONE, hasBets = true))
        assertFalse(checker.shouldShowTip(OnboardingSections.AGGREGATOR_SLOTS, hasBets = true))

        val setter = component.onboardingTips.tipsShownSetter
        setter.setTipShown(OnboardingSections.GAME_SCREEN, true)
        assertFalse(checker.shouldShowTip(OnboardingSections.GAME_SCREEN, hasBets = false))
        setter.setTipShown(OnboardingSections.GAME_SCREEN, false)
        assertTrue(checker.shouldShowTip(OnboardingSections.GAME_SCREEN, hasBets = false))
        setter.setTipShown(OnboardingSections.GAME_SCREEN, true)
        setter.setTipShown(OnboardingSections.GAME_SCREEN, false)
        assertFalse(checker.shouldShowTip(OnboardingSections.GAME_SCREEN, hasBets = false))
    }

    private companion object {
        const val USER_ID = 4602L
    }
}
