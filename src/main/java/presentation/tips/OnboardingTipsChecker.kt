/*
 * Decides whether the onboarding tip for a section should be shown, combining the authorization
 * state, tip-state use cases, the remote config and the device's Android version. Only OFFICE and
 * POPULAR_OLD_OS can yield true; every other section returns false.
 */
package presentation.tips

import android.os.Build
import com.melvorix.config.domain.model.settings.OnboardingSections
import com.melvorix.onexuser.domain.user.UserInteractor
import tipsusecases.CheckShownOldAndroidTipUseCase
import tipsusecases.FromTipsSectionUseCase
import tipsusecases.ShouldShowSettingsTipsUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import onboardingtips.OnboardingTipsContract

class OnboardingTipsChecker(
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val fromTipsSectionUseCase: FromTipsSectionUseCase,
    private val userInteractor: UserInteractor,
    private val shouldShowSettingsTipsUseCase: ShouldShowSettingsTipsUseCase,
    private val checkShownOldAndroidTipUseCase: CheckShownOldAndroidTipUseCase
) : OnboardingTipsContract {

    override fun shouldShowTip(onboardingSections: OnboardingSections): Boolean {
        val local = userInteractor.isAuthorized()
        // The when is an expression with no else, so a new OnboardingSections value will not
        // compile until a branch is added here.
        return when (onboardingSections) {
            OnboardingSections.OFFICE -> {
                // && binds tighter than ||, so the tips-section flag alone shows the tip, while
                // the settings-tips check needs an authorized user; e.g. false, true and
                // unauthorized gives false.
                fromTipsSectionUseCase() || shouldShowSettingsTipsUseCase() && local
            }
            OnboardingSections.BET_CONSCTRUCTOR,
            OnboardingSections.FINBET,
            OnboardingSections.PROMO_COUPONE,
            OnboardingSections.CYBER_SPORT,
            OnboardingSections.GAME_SCREEN,
            OnboardingSections.STATISTICS_RATING,
            OnboardingSections.INSIGHTS,
            OnboardingSections.SWIPE_X,
            OnboardingSections.MENU_TAB_AGGREGATOR,
            OnboardingSections.AGGREGATOR_SLOTS,
            OnboardingSections.LIVE_AGGREGATOR,
            OnboardingSections.AGGREGATOR_PROMO,
            OnboardingSections.AGGREGATOR_TOURNAMENTS,
            OnboardingSections.TOTO -> false
            OnboardingSections.POPULAR_OLD_OS -> {
                if (getRemoteConfigUseCase().isOldAndroidTipEnabled) {
                    // Needs the remote flag, the old-Android check and an SDK below Nougat (API
                    // 24); with the flag off, neither of the other checks runs.
                    checkShownOldAndroidTipUseCase() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                } else {
                    false
                }
            }
        }
    }

}
