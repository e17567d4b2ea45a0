package tipsdomain

import com.melvorix.config.domain.model.settings.OnboardingSections
import tipsusecases.TipsShownStore

/** True when the PROMO_COUPONE tip is marked shown. */
class CouponTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Boolean = store.isShown(OnboardingSections.PROMO_COUPONE)
}

/** How many times the PROMO_COUPONE tip was shown. */
class CouponTipsShowedCountUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Int = store.showedCount(OnboardingSections.PROMO_COUPONE)
}

/** True when the GAME_SCREEN tip is marked shown. */
class GameScreenTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Boolean = store.isShown(OnboardingSections.GAME_SCREEN)
}

/** How many times the GAME_SCREEN tip was shown. */
class GameScreenTipsShowedCountUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Int = store.showedCount(OnboardingSections.GAME_SCREEN)
}

/** True when the BET_CONSCTRUCTOR tip is marked shown. */
class BelbeRaTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Boolean = store.isShown(OnboardingSections.BET_CONSCTRUCTOR)
}

/** How many times the BET_CONSCTRUCTOR tip was shown. */
class BelbeRaTipsShowedCountUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Int = store.showedCount(OnboardingSections.BET_CONSCTRUCTOR)
}

/** True when the CYBER_SPORT tip is marked shown. */
class CyberGamesTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Boolean = store.isShown(OnboardingSections.CYBER_SPORT)
}

/** How many times the CYBER_SPORT tip was shown. */
class CyberGamesTipsShowedCountUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Int = store.showedCount(OnboardingSections.CYBER_SPORT)
}

/** True when the MENU_TAB_AGGREGATOR tip is marked shown. */
class MyAggregatorTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Boolean = store.isShown(OnboardingSections.MENU_TAB_AGGREGATOR)
}

/** How many times the MENU_TAB_AGGREGATOR tip was shown. */
class MyAggregatorTipsShowedCountUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Int = store.showedCount(OnboardingSections.MENU_TAB_AGGREGATOR)
}

/** True when the AGGREGATOR_SLOTS tip is marked shown. */
class AggregatorSlotsTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Boolean = store.isShown(OnboardingSections.AGGREGATOR_SLOTS)
}

/** How many times the AGGREGATOR_SLOTS tip was shown. */
class AggregatorSlotsTipsShowedCountUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Int = store.showedCount(OnboardingSections.AGGREGATOR_SLOTS)
}

/** True when the LIVE_AGGREGATOR tip is marked shown. */
class LiveAggregatorTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Boolean = store.isShown(OnboardingSections.LIVE_AGGREGATOR)
}

/** How many times the LIVE_AGGREGATOR tip was shown. */
class LiveAggregatorTipsShowedCountUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Int = store.showedCount(OnboardingSections.LIVE_AGGREGATOR)
}

/** True when the AGGREGATOR_PROMO tip is marked shown. */
class AggregatorPromoTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Boolean = store.isShown(OnboardingSections.AGGREGATOR_PROMO)
}

/** How many times the AGGREGATOR_PROMO tip was shown. */
class AggregatorPromoTipsShowedCountUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Int = store.showedCount(OnboardingSections.AGGREGATOR_PROMO)
}

/** True when the AGGREGATOR_TOURNAMENTS tip is marked shown. */
class AggregatorTournamentsTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Boolean = store.isShown(OnboardingSections.AGGREGATOR_TOURNAMENTS)
}

/** How many times the AGGREGATOR_TOURNAMENTS tip was shown. */
class AggregatorTournamentsTipsShowedCountUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Int = store.showedCount(OnboardingSections.AGGREGATOR_TOURNAMENTS)
}

/** True when the STATISTICS_RATING tip is marked shown. */
class StatisticRatingTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Boolean = store.isShown(OnboardingSections.STATISTICS_RATING)
}

/** How many times the STATISTICS_RATING tip was shown. */
class StatisticRatingTipsShowedCountUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Int = store.showedCount(OnboardingSections.STATISTICS_RATING)
}

/** True when the INSIGHTS tip is marked shown. */
class InsightsTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Boolean = store.isShown(OnboardingSections.INSIGHTS)
}

/** True when the TOTO tip is marked shown. */
class TotoTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Boolean = store.isShown(OnboardingSections.TOTO)
}

/** How many times the TOTO tip was shown. */
class TotoTipsShowedCountUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Int = store.showedCount(OnboardingSections.TOTO)
}

/**
 * Whether a section's tip is on at all: the casino's tips only when the remote config has the
 * casino onboarding or a deep link asked for it, the coupon's tip only when the coupon holds bets.
 */
class TipsEnableUseCase {
    operator fun invoke(
        section: OnboardingSections,
        hasAggregatorOnboarding: Boolean,
        hasBets: Boolean,
        isAggregatorOnBoardingFromDeeplink: Boolean,
    ): Boolean = when (section) {
        OnboardingSections.MENU_TAB_AGGREGATOR,
        OnboardingSections.AGGREGATOR_SLOTS,
        OnboardingSections.LIVE_AGGREGATOR,
        OnboardingSections.AGGREGATOR_PROMO,
        OnboardingSections.AGGREGATOR_TOURNAMENTS -> hasAggregatorOnboarding || isAggregatorOnBoardingFromDeeplink
        OnboardingSections.PROMO_COUPONE -> hasBets
        else -> true
    }
}
