/*
 * Decides whether an onboarding tip for a given section should be displayed, implementing
 * TipsShownContract. It combines user authorisation, a betting-disabled flag, per-section "already
 * shown" flags and show counts, a from-tips flag, and remote-config switches. shouldShowTip
 * queries every input up front, then resolves them through one ordered when. The three private
 * helpers supply the old-OS, enablement and per-section values, and none of them keeps state
 * between calls.
 */
package app.tips.onboarding

import aggregatortips.AggregatorOnBoardingTipsFromDeeplinkUseCase
import android.os.Build
import com.melvorix.config.domain.model.settings.OnboardingSections
import com.melvorix.config.domain.model.settings.OnboardingSections.*
import com.melvorix.onexuser.domain.user.UserInteractor
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import tipsapi.TipsShownContract
import tipsdomain.AggregatorPromoTipsShowedCountUseCase
import tipsdomain.AggregatorPromoTipsShownUseCase
import tipsdomain.AggregatorSlotsTipsShowedCountUseCase
import tipsdomain.AggregatorSlotsTipsShownUseCase
import tipsdomain.AggregatorTournamentsTipsShowedCountUseCase
import tipsdomain.AggregatorTournamentsTipsShownUseCase
import tipsdomain.BelbeRaTipsShowedCountUseCase
import tipsdomain.BelbeRaTipsShownUseCase
import tipsusecases.CheckShownOldAndroidTipUseCase
import tipsdomain.CouponTipsShowedCountUseCase
import tipsdomain.CouponTipsShownUseCase
import tipsdomain.CyberGamesTipsShowedCountUseCase
import tipsdomain.CyberGamesTipsShownUseCase
import tipsusecases.FromTipsSectionUseCase
import tipsdomain.GameScreenTipsShowedCountUseCase
import tipsdomain.GameScreenTipsShownUseCase
import tipsdomain.InsightsTipsShownUseCase
import tipsdomain.LiveAggregatorTipsShowedCountUseCase
import tipsdomain.LiveAggregatorTipsShownUseCase
import tipsdomain.MyAggregatorTipsShowedCountUseCase
import tipsdomain.MyAggregatorTipsShownUseCase
import tipsdomain.StatisticRatingTipsShowedCountUseCase
import tipsdomain.StatisticRatingTipsShownUseCase
import tipsdomain.TipsEnableUseCase
import tipsdomain.TotoTipsShowedCountUseCase
import tipsdomain.TotoTipsShownUseCase

/**
 * Each section has a "shown" use case and a "showed count" use case passed in, plus shared ones
 * for user, config and deeplink state. A new section needs its pair added here and a branch in
 * both isTipShown and isTipShowCountBelowLimit, or it falls to their else branches.
 */
class TipsShownChecker(
    private val userInteractor: UserInteractor,
    private val isBettingDisabledUseCase: IsBettingDisabledUseCase,
    private val getCouponTipsShownUseCase: CouponTipsShownUseCase,
    private val getGameScreenTipsShownUseCase: GameScreenTipsShownUseCase,
    private val getBelbeRaTipsShownUseCase: BelbeRaTipsShownUseCase,
    private val getCyberGamesTipsShownUseCase: CyberGamesTipsShownUseCase,
    private val getMyAggregatorTipsShownUseCase: MyAggregatorTipsShownUseCase,
    private val getAggregatorSlotsTipsShownUseCase: AggregatorSlotsTipsShownUseCase,
    private val getLiveAggregatorTipsShownUseCase: LiveAggregatorTipsShownUseCase,
    private val getAggregatorPromoTipsShownUseCase: AggregatorPromoTipsShownUseCase,
    private val getAggregatorTournamentsTipsShownUseCase: AggregatorTournamentsTipsShownUseCase,
    private val getCouponTipsShowedCountUseCase: CouponTipsShowedCountUseCase,
    private val getGameScreenTipsShowedCountUseCase: GameScreenTipsShowedCountUseCase,
    private val getBelbeRaTipsShowedCountUseCase: BelbeRaTipsShowedCountUseCase,
    private val getCyberGamesTipsShowedCountUseCase: CyberGamesTipsShowedCountUseCase,
    private val getMyAggregatorTipsShowedCountUseCase: MyAggregatorTipsShowedCountUseCase,
    private val getLiveAggregatorTipsShowedCountUseCase: LiveAggregatorTipsShowedCountUseCase,
    private val getAggregatorSlotsTipsShowedCountUseCase: AggregatorSlotsTipsShowedCountUseCase,
    private val getAggregatorPromoTipsShowedCountUseCase: AggregatorPromoTipsShowedCountUseCase,
    private val getAggregatorTournamentsTipsShowedCountUseCase: AggregatorTournamentsTipsShowedCountUseCase,
    private val getStatisticRatingTipsShownUseCase: StatisticRatingTipsShownUseCase,
    private val getStatisticRatingTipsShowedCountUseCase: StatisticRatingTipsShowedCountUseCase,
    private val getTipsInsightsTipsShownUseCase: InsightsTipsShownUseCase,
    private val fromTipsSectionUseCase: FromTipsSectionUseCase,
    private val tipsEnableUseCase: TipsEnableUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val checkShownOldAndroidTipUseCase: CheckShownOldAndroidTipUseCase,
    private val getAggregatorOnBoardingTipsFromDeeplinkUseCase: AggregatorOnBoardingTipsFromDeeplinkUseCase,
    private val getTotoTipsShowedCountUseCase: TotoTipsShowedCountUseCase,
    private val getTotoTipsShownUseCase: TotoTipsShownUseCase
) : TipsShownContract {
    // All the inputs are read eagerly before the when, so every use case here is invoked on each
    // call, even when an earlier branch already decides the result.
    override fun shouldShowTip(tipsSection: OnboardingSections, hasBets: Boolean): Boolean {
        val isAuthorised = userInteractor.isAuthorized()
        val isBettingDisable = isBettingDisabledUseCase()
        val isTipShown = isTipShown(tipsSection)
        // Holds the result of isTipShowCountBelowLimit, so it is true while the section's count is
        // under 2.
        val isShowCountExceed = isTipShowCountBelowLimit(tipsSection)
        val isFromTips = fromTipsSectionUseCase.invoke()
        val tipEnableState = isTipEnabled(
            section = tipsSection,
            hasAggregatorOnboarding = getRemoteConfigUseCase().hasAggregatorOnboarding(),
            hasBets = hasBets,
            isAggregatorOnBoardingFromDeeplink = getAggregatorOnBoardingTipsFromDeeplinkUseCase()
        )

        // Only STATISTICS_RATING can pass the shown/count check without authorisation, through the
        // sixth branch of the when.
        val isIgnoredSection =
            tipsSection == OnboardingSections.STATISTICS_RATING

        val isOldOSTipAndAllowed = isOldAndroidPopularTip(tipsSection)

        // The old-OS popular tip is shown regardless of the other checks.
        return when {
            isOldOSTipAndAllowed -> true
            // Once the old-OS case is ruled out, a disabled tip or disabled betting returns false
            // before the from-tips flag is considered, so these two always win over it.
            !tipEnableState -> false
            isBettingDisable -> false
            // Coming from the tips section returns true without checking authorisation, the shown
            // flag or the count.
            isFromTips -> true
            // Example: an authorised user on GAME_SCREEN, not yet shown, with count 1 gets true.
            // With count 2 the check fails and the result falls through to false.
            isAuthorised && !isTipShown && isShowCountExceed -> true
            // Example: an unauthorised user on STATISTICS_RATING, not shown, with count 0 gets
            // true here. Any other unauthorised section falls to false.
            isIgnoredSection && !isTipShown && isShowCountExceed -> true
            else -> false
        }
    }

    // All four conditions must hold. Because && short-circuits, checkShownOldAndroidTipUseCase
    // runs only for POPULAR_OLD_OS, with the remote flag on, on API level 23 (Android 6.0) or
    // lower.
    private fun isOldAndroidPopularTip(section: OnboardingSections): Boolean {
        return section == OnboardingSections.POPULAR_OLD_OS
                && getRemoteConfigUseCase().hasPopularOldOsTip()
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M
                && checkShownOldAndroidTipUseCase()
    }

    // The section-level rule from tipsEnableUseCase and the global remote-config switch must both
    // be true. The remote isTipsEnabled flag is read only when the use case returns true.
    private fun isTipEnabled(
        section: OnboardingSections,
        hasAggregatorOnboarding: Boolean,
        hasBets: Boolean,
        isAggregatorOnBoardingFromDeeplink: Boolean
    ) = tipsEnableUseCase(
        section,
        hasAggregatorOnboarding,
        hasBets,
        isAggregatorOnBoardingFromDeeplink
    ) && getRemoteConfigUseCase().isTipsEnabled()

    // Sections without a branch count as already shown. For them the fifth and sixth branches of
    // shouldShowTip can never succeed, and only the from-tips or old-OS paths can return true.
    private fun isTipShown(section: OnboardingSections) = when (section) {
        GAME_SCREEN -> getGameScreenTipsShownUseCase()
        PROMO_COUPONE -> getCouponTipsShownUseCase()
        BET_CONSCTRUCTOR -> getBelbeRaTipsShownUseCase()
        CYBER_SPORT -> getCyberGamesTipsShownUseCase()
        MENU_TAB_AGGREGATOR -> getMyAggregatorTipsShownUseCase()
        AGGREGATOR_TOURNAMENTS -> getAggregatorTournamentsTipsShownUseCase()
        AGGREGATOR_PROMO -> getAggregatorPromoTipsShownUseCase()
        AGGREGATOR_SLOTS -> getAggregatorSlotsTipsShownUseCase()
        LIVE_AGGREGATOR -> getLiveAggregatorTipsShownUseCase()
        STATISTICS_RATING -> getStatisticRatingTipsShownUseCase()
        // INSIGHTS has a shown flag but no count branch below. Its count check takes the else
        // branch and is always true, so only this flag limits it.
        INSIGHTS -> getTipsInsightsTipsShownUseCase()
        TOTO -> getTotoTipsShownUseCase()
        else -> true
    }

    // Each listed section allows its tip while the stored count is 0 or 1. Sections with no
    // branch, such as INSIGHTS, are treated as within the limit.
    private fun isTipShowCountBelowLimit(section: OnboardingSections) = when (section) {
        GAME_SCREEN -> getGameScreenTipsShowedCountUseCase() < 2
        PROMO_COUPONE -> getCouponTipsShowedCountUseCase() < 2
        BET_CONSCTRUCTOR -> getBelbeRaTipsShowedCountUseCase() < 2
        CYBER_SPORT -> getCyberGamesTipsShowedCountUseCase() < 2
        MENU_TAB_AGGREGATOR -> getMyAggregatorTipsShowedCountUseCase() < 2
        AGGREGATOR_TOURNAMENTS -> getAggregatorTournamentsTipsShowedCountUseCase() < 2
        AGGREGATOR_PROMO -> getAggregatorPromoTipsShowedCountUseCase() < 2
        AGGREGATOR_SLOTS -> getAggregatorSlotsTipsShowedCountUseCase() < 2
        LIVE_AGGREGATOR -> getLiveAggregatorTipsShowedCountUseCase() < 2
        STATISTICS_RATING -> getStatisticRatingTipsShowedCountUseCase() < 2
        TOTO -> getTotoTipsShowedCountUseCase() < 2
        else -> true
    }
}
