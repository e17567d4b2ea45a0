package tipsapi

import com.melvorix.config.domain.model.settings.OnboardingSections

/** Decides whether a section's onboarding tip is shown now. */
interface TipsShownContract {
    /** True when [tipsSection]'s tip should show; [hasBets] tells whether the user's coupon holds bets. */
    fun shouldShowTip(tipsSection: OnboardingSections, hasBets: Boolean): Boolean
}
