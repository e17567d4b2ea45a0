package tipsscreens

import androidx.fragment.app.Fragment
import com.melvorix.config.domain.model.settings.OnboardingSections
import org.melvorix.onboarding.impl.di.TipsDialogComponentFactory
import org.melvorix.onboarding.impl.presentation.TipsDialog

/** Opens the onboarding tips dialog of a section over a screen. */
class TipsScreenFactory {

    /**
     * Shows [section]'s tips over [fragment] when they are due (the section's checkers say so, with
     * [hasBets] telling whether the coupon holds bets) and they are not on screen already; true
     * when it showed them. None open over a screen whose state is saved (its activity stopping or
     * being recreated, as when a dialog torn down with it reports its close).
     */
    fun showTipsIfNeeded(fragment: Fragment, section: OnboardingSections, hasBets: Boolean = false): Boolean {
        val component = TipsDialogComponentFactory.of(fragment.requireContext())
        val fragmentManager = fragment.childFragmentManager
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TipsDialog.TAG) != null) return false
        if (!component.shouldShowTip(section, hasBets)) return false
        TipsDialog.newInstance(section).show(fragmentManager, TipsDialog.TAG)
        return true
    }
}
