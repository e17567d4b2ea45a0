/*
 * Routes a shown flag for an onboarding section to the use case that stores it for that section.
 * The constructor takes fourteen setters, each invoked from exactly one branch of setTipShown.
 * Sections with no setter hit an empty else and are ignored. Unlike TipsShownCountDecreaser, this
 * covers POPULAR_OLD_OS and INSIGHTS.
 */
package presentation.tips

import com.melvorix.config.domain.model.settings.OnboardingSections
import tipsusecases.SetAggregatorPromoTipsShownUseCase
import tipsusecases.SetAggregatorSlotsTipsShownUseCase
import tipsusecases.SetAggregatorTournamentsTipsShownUseCase
import tipsusecases.SetBelbeRaTipsShownUseCase
import tipsusecases.SetCouponTipsShownUseCase
import tipsusecases.SetCyberGamesTipsShownUseCase
import tipsusecases.SetGameScreenTipsShownUseCase
import tipsusecases.SetInsightsTipsShownUseCase
import tipsusecases.SetLiveAggregatorTipsShownUseCase
import tipsusecases.SetMyAggregatorTipsShownUseCase
import tipsusecases.SetOldAndroidTipShownUseCase
import tipsusecases.SetSettingsTipsShownUseCase
import tipsusecases.SetStatisticRatingTipsShownUseCase
import tipsusecases.SetTotoTipsShownUseCase

class TipsShownSetter(
    private val setSettingsTipsShownUseCase: SetSettingsTipsShownUseCase,
    private val setGameScreenTipsShowUseCase: SetGameScreenTipsShownUseCase,
    private val setCouponTipsShownUseCase: SetCouponTipsShownUseCase,
    private val setBelbeRaTipsShownUseCase: SetBelbeRaTipsShownUseCase,
    private val setCyberGamesTipsShownUseCase: SetCyberGamesTipsShownUseCase,
    private val setOldAndroidTipShownUseCase: SetOldAndroidTipShownUseCase,
    private val setStatisticRatingTipsShowUseCase: SetStatisticRatingTipsShownUseCase,
    private val setInsightsTipsShownUseCase: SetInsightsTipsShownUseCase,
    private val setMyAggregatorTipsShownUseCase: SetMyAggregatorTipsShownUseCase,
    private val setLiveAggregatorTipsShownUseCase: SetLiveAggregatorTipsShownUseCase,
    private val setAggregatorSlotsTipsShownUseCase: SetAggregatorSlotsTipsShownUseCase,
    private val setAggregatorPromoTipsShownUseCase: SetAggregatorPromoTipsShownUseCase,
    private val setAggregatorTournamentsTipsShownUseCase: SetAggregatorTournamentsTipsShownUseCase,
    private val setTotoTipsShownUseCase: SetTotoTipsShownUseCase,
) {

    /**
     * shown is forwarded to every setter except the INSIGHTS one, whose use case is invoked
     * without arguments, so for INSIGHTS the value of shown does not reach the call.
     */
    fun setTipShown(onboardingSection: OnboardingSections, shown: Boolean) {
        when (onboardingSection) {
            // OFFICE goes to the settings-tips setter, the same section whose counter
            // TipsShownCountDecreaser lowers through its settings use case.
            OnboardingSections.OFFICE -> {
                setSettingsTipsShownUseCase(shown)
            }
            OnboardingSections.BET_CONSCTRUCTOR -> {
                setBelbeRaTipsShownUseCase(shown)
            }
            OnboardingSections.PROMO_COUPONE -> {
                setCouponTipsShownUseCase(shown)
            }
            // POPULAR_OLD_OS has a setter here but no counter in TipsShownCountDecreaser; its
            // display check in OnboardingTipsChecker also depends on remote config and SDK level.
            OnboardingSections.POPULAR_OLD_OS -> {
                setOldAndroidTipShownUseCase(shown)
            }
            OnboardingSections.CYBER_SPORT -> {
                setCyberGamesTipsShownUseCase(shown)
            }
            OnboardingSections.GAME_SCREEN -> {
                setGameScreenTipsShowUseCase(shown)
            }
            OnboardingSections.STATISTICS_RATING -> {
                setStatisticRatingTipsShowUseCase(shown)
            }
            OnboardingSections.INSIGHTS -> {
                // The Insights setter takes no shown value, so the same call runs whether shown is
                // true or false.
                setInsightsTipsShownUseCase()
            }
            OnboardingSections.MENU_TAB_AGGREGATOR -> {
                setMyAggregatorTipsShownUseCase(shown)
            }
            OnboardingSections.AGGREGATOR_PROMO -> {
                setAggregatorPromoTipsShownUseCase(shown)
            }
            OnboardingSections.AGGREGATOR_SLOTS -> {
                setAggregatorSlotsTipsShownUseCase(shown)
            }
            OnboardingSections.LIVE_AGGREGATOR -> {
                setLiveAggregatorTipsShownUseCase(shown)
            }
            OnboardingSections.AGGREGATOR_TOURNAMENTS -> {
                setAggregatorTournamentsTipsShownUseCase(shown)
            }
            // TOTO is the last handled section; FINBET and SWIPE_X have no setter and fall to the
            // else below.
            OnboardingSections.TOTO -> {
                setTotoTipsShownUseCase(shown)
            }
            else -> {
                // ignored
            }
        }
    }

}
