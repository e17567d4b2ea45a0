package onboardingtips

import com.melvorix.config.domain.model.settings.OnboardingSections

/** Decides whether a section's onboarding tip is to be shown. */
interface OnboardingTipsContract {
    fun shouldShowTip(onboardingSections: OnboardingSections): Boolean
}
