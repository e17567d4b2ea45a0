/*
 * Checks the onboarding-tip rules against the real app graph rather than a hand-built checker. The
 * test starts the fake back end and builds the activity so that the application component exists.
 * It then takes the checker, the shown-setter and the count-decreaser from that component, and
 * drives one section through sign-in, marking, taking back and count decrease, asking the checker
 * after each step.
 */
package presentation.tips

import backend.BackendServer
import com.melvorix.config.domain.model.settings.OnboardingSections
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

/** The onboarding tips through the app graph: a section's tip shows to a signed-in user until it was shown twice or marked shown. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTipsTest {
    /**
     * The application is re-read on each access, and the cast gives access to its component.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun theSettingsTipShowsToASignedInUserUntilMarkedShownOrShownTwiceAndATakenBackShowingLetsItShowAgain() {
        // The back end is started before the activity is built so that requests made during setup
        // are answered.
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val tips = (app.applicationComponent as AppComponentImpl).onboardingTips
        val checker = tips.onboardingTipsChecker
        // With no user signed in, even OFFICE's tip is not offered.
        assertFalse(checker.shouldShowTip(OnboardingSections.OFFICE))

        signIn(7100)
        assertTrue(checker.shouldShowTip(OnboardingSections.OFFICE))
        assertFalse(checker.shouldShowTip(OnboardingSections.FINBET))
        // the remote config doesn't enable the old-Android tip
        assertFalse(checker.shouldShowTip(OnboardingSections.POPULAR_OLD_OS))

        // The asserts trace the rule: true marks the tip shown, and each false lifts the mark but
        // counts one showing.
        tips.tipsShownSetter.setTipShown(OnboardingSections.OFFICE, true)
        assertFalse(checker.shouldShowTip(OnboardingSections.OFFICE))
        tips.tipsShownSetter.setTipShown(OnboardingSections.OFFICE, false)
        assertTrue(checker.shouldShowTip(OnboardingSections.OFFICE))
        tips.tipsShownSetter.setTipShown(OnboardingSections.OFFICE, true)
        tips.tipsShownSetter.setTipShown(OnboardingSections.OFFICE, false)
        // After the second false the count is two, so the tip stays hidden although no mark is
        // set.
        assertFalse(checker.shouldShowTip(OnboardingSections.OFFICE))

        // Lowering the count from two to one brings it back under the limit, so the tip shows
        // again.
        tips.tipsShownCountDecreaser.decreaseTipsShowedCountForSection(OnboardingSections.OFFICE)
        assertTrue(checker.shouldShowTip(OnboardingSections.OFFICE))
    }
}
