/*
 * Routes a request to lower a section's shown-tips counter to the use case injected for that
 * section. Each of the twelve constructor use cases is bound to exactly one section in the when.
 * Sections without a counter fall to an empty else, so the call does nothing for them; the call
 * returns nothing, and anything thrown inside a use case reaches the caller.
 */
package presentation.tips

import com.melvorix.config.domain.model.settings.OnboardingSections
import tipsusecases.DecreaseAggregatorPromoTipsCountUseCase
import tipsusecases.DecreaseAggregatorSlotsTipsCountUseCase
import tipsusecases.DecreaseAggregatorTournamentsTipsCountUseCase
import tipsusecases.DecreaseBelbeRaTipsCountUseCase
import tipsusecases.DecreaseCouponTipsCountUseCase
import tipsusecases.DecreaseCyberGamesTipsCountUseCase
import tipsusecases.DecreaseGameScreenTipsCountUseCase
import tipsusecases.DecreaseLiveAggregatorTipsCountUseCase
import tipsusecases.DecreaseMyAggregatorTipsCountUseCase
import tipsusecases.DecreaseSettingsTipsCountUseCase
import tipsusecases.DecreaseStatisticRatingTipsCountUseCase
import tipsusecases.DecreaseTotoTipsCountUseCase

class TipsShownCountDecreaser(
    private val decreaseBelbeRaTipsShowedCountUseCase: DecreaseBelbeRaTipsCountUseCase,
    private val decreaseCouponTipsShowedCountUseCase: DecreaseCouponTipsCountUseCase,
    private val decreaseCyberGamesTipsShowedCountUseCase: DecreaseCyberGamesTipsCountUseCase,
    private val decreaseGameScreenTipsShowedCountUseCase: DecreaseGameScreenTipsCountUseCase,
    private val decreaseSettingsTipsShowedCountUseCase: DecreaseSettingsTipsCountUseCase,
    private val decreaseStatisticRatingTipsShowedCountUseCase: DecreaseStatisticRatingTipsCountUseCase,
    private val decreaseMyAggregatorTipsShowedCountUseCase: DecreaseMyAggregatorTipsCountUseCase,
    private val decreaseAggregatorSlotsTipsShowedCountUseCase: DecreaseAggregatorSlotsTipsCountUseCase,
    private val decreaseLiveAggregatorTipsShowedCountUseCase: DecreaseLiveAggregatorTipsCountUseCase,
    private val decreaseAggregatorPromoTipsShowedCountUseCase: DecreaseAggregatorPromoTipsCountUseCase,
    private val decreaseAggregatorTournamentsTipsShowedCountUseCase: DecreaseAggregatorTournamentsTipsCountUseCase,
    private val decreaseTotoTipsShowedCountUseCase: DecreaseTotoTipsCountUseCase,
) {

    /**
     * Because an else branch exists, a newly added section still compiles here and its counter is
     * left alone until a branch is added, unlike the exhaustive when in OnboardingTipsChecker.
     */
    fun decreaseTipsShowedCountForSection(onboardingSection: OnboardingSections) {
        when (onboardingSection) {
            // OFFICE lowers the settings-tips counter, the same settings family
            // OnboardingTipsChecker consults for this section.
            OnboardingSections.OFFICE -> decreaseSettingsTipsShowedCountUseCase()
            // BET_CONSCTRUCTOR is paired with the BelbeRa counter.
            OnboardingSections.BET_CONSCTRUCTOR -> decreaseBelbeRaTipsShowedCountUseCase()
            OnboardingSections.PROMO_COUPONE -> decreaseCouponTipsShowedCountUseCase()
            OnboardingSections.CYBER_SPORT -> decreaseCyberGamesTipsShowedCountUseCase()
            OnboardingSections.GAME_SCREEN -> decreaseGameScreenTipsShowedCountUseCase()
            OnboardingSections.STATISTICS_RATING -> decreaseStatisticRatingTipsShowedCountUseCase()
            // MENU_TAB_AGGREGATOR is paired with the MyAggregator counter; the three aggregator
            // sections below each have their own.
            OnboardingSections.MENU_TAB_AGGREGATOR -> decreaseMyAggregatorTipsShowedCountUseCase()
            OnboardingSections.AGGREGATOR_SLOTS -> decreaseAggregatorSlotsTipsShowedCountUseCase()
            OnboardingSections.LIVE_AGGREGATOR -> decreaseLiveAggregatorTipsShowedCountUseCase()
            OnboardingSections.AGGREGATOR_PROMO -> decreaseAggregatorPromoTipsShowedCountUseCase()
            OnboardingSections.AGGREGATOR_TOURNAMENTS -> decreaseAggregatorTournamentsTipsShowedCountUseCase()
            // TOTO is the last handled section; FINBET, INSIGHTS, SWIPE_X and POPULAR_OLD_OS fall
            // to the else below and change nothing.
            OnboardingSections.TOTO -> decreaseTotoTipsShowedCountUseCase()
            else -> {
                // ignored
            }
        }
    }

}
