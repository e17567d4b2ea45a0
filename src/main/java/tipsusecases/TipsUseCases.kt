package tipsusecases

import com.melvorix.config.domain.model.settings.OnboardingSections

/** Marks the OFFICE tip shown, or to be shown again. */
class SetSettingsTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(shown: Boolean) = store.setShown(OnboardingSections.OFFICE, shown)
}

/** Marks the GAME_SCREEN tip shown, or to be shown again. */
class SetGameScreenTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(shown: Boolean) = store.setShown(OnboardingSections.GAME_SCREEN, shown)
}

/** Marks the PROMO_COUPONE tip shown, or to be shown again. */
class SetCouponTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(shown: Boolean) = store.setShown(OnboardingSections.PROMO_COUPONE, shown)
}

/** Marks the BET_CONSCTRUCTOR tip shown, or to be shown again. */
class SetBelbeRaTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(shown: Boolean) = store.setShown(OnboardingSections.BET_CONSCTRUCTOR, shown)
}

/** Marks the CYBER_SPORT tip shown, or to be shown again. */
class SetCyberGamesTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(shown: Boolean) = store.setShown(OnboardingSections.CYBER_SPORT, shown)
}

/** Marks the STATISTICS_RATING tip shown, or to be shown again. */
class SetStatisticRatingTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(shown: Boolean) = store.setShown(OnboardingSections.STATISTICS_RATING, shown)
}

/** Marks the MENU_TAB_AGGREGATOR tip shown, or to be shown again. */
class SetMyAggregatorTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(shown: Boolean) = store.setShown(OnboardingSections.MENU_TAB_AGGREGATOR, shown)
}

/** Marks the LIVE_AGGREGATOR tip shown, or to be shown again. */
class SetLiveAggregatorTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(shown: Boolean) = store.setShown(OnboardingSections.LIVE_AGGREGATOR, shown)
}

/** Marks the AGGREGATOR_SLOTS tip shown, or to be shown again. */
class SetAggregatorSlotsTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(shown: Boolean) = store.setShown(OnboardingSections.AGGREGATOR_SLOTS, shown)
}

/** Marks the AGGREGATOR_PROMO tip shown, or to be shown again. */
class SetAggregatorPromoTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(shown: Boolean) = store.setShown(OnboardingSections.AGGREGATOR_PROMO, shown)
}

/** Marks the AGGREGATOR_TOURNAMENTS tip shown, or to be shown again. */
class SetAggregatorTournamentsTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(shown: Boolean) = store.setShown(OnboardingSections.AGGREGATOR_TOURNAMENTS, shown)
}

/** Marks the TOTO tip shown, or to be shown again. */
class SetTotoTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(shown: Boolean) = store.setShown(OnboardingSections.TOTO, shown)
}

/** Marks the old-Android popular tip shown, or to be shown again. */
class SetOldAndroidTipShownUseCase(private val store: TipsShownStore) {
    operator fun invoke(shown: Boolean) = store.setShown(OnboardingSections.POPULAR_OLD_OS, shown)
}

/** Marks the insights tip shown. */
class SetInsightsTipsShownUseCase(private val store: TipsShownStore) {
    operator fun invoke() = store.setShown(OnboardingSections.INSIGHTS, true)
}

/** Takes one showing off the OFFICE tip's count. */
class DecreaseSettingsTipsCountUseCase(private val store: TipsShownStore) {
    operator fun invoke() = store.decreaseCount(OnboardingSections.OFFICE)
}

/** Takes one showing off the GAME_SCREEN tip's count. */
class DecreaseGameScreenTipsCountUseCase(private val store: TipsShownStore) {
    operator fun invoke() = store.decreaseCount(OnboardingSections.GAME_SCREEN)
}

/** Takes one showing off the PROMO_COUPONE tip's count. */
class DecreaseCouponTipsCountUseCase(private val store: TipsShownStore) {
    operator fun invoke() = store.decreaseCount(OnboardingSections.PROMO_COUPONE)
}

/** Takes one showing off the BET_CONSCTRUCTOR tip's count. */
class DecreaseBelbeRaTipsCountUseCase(private val store: TipsShownStore) {
    operator fun invoke() = store.decreaseCount(OnboardingSections.BET_CONSCTRUCTOR)
}

/** Takes one showing off the CYBER_SPORT tip's count. */
class DecreaseCyberGamesTipsCountUseCase(private val store: TipsShownStore) {
    operator fun invoke() = store.decreaseCount(OnboardingSections.CYBER_SPORT)
}

/** Takes one showing off the STATISTICS_RATING tip's count. */
class DecreaseStatisticRatingTipsCountUseCase(private val store: TipsShownStore) {
    operator fun invoke() = store.decreaseCount(OnboardingSections.STATISTICS_RATING)
}

/** Takes one showing off the MENU_TAB_AGGREGATOR tip's count. */
class DecreaseMyAggregatorTipsCountUseCase(private val store: TipsShownStore) {
    operator fun invoke() = store.decreaseCount(OnboardingSections.MENU_TAB_AGGREGATOR)
}

/** Takes one showing off the LIVE_AGGREGATOR tip's count. */
class DecreaseLiveAggregatorTipsCountUseCase(private val store: TipsShownStore) {
    operator fun invoke() = store.decreaseCount(OnboardingSections.LIVE_AGGREGATOR)
}

/** Takes one showing off the AGGREGATOR_SLOTS tip's count. */
class DecreaseAggregatorSlotsTipsCountUseCase(private val store: TipsShownStore) {
    operator fun invoke() = store.decreaseCount(OnboardingSections.AGGREGATOR_SLOTS)
}

/** Takes one showing off the AGGREGATOR_PROMO tip's count. */
class DecreaseAggregatorPromoTipsCountUseCase(private val store: TipsShownStore) {
    operator fun invoke() = store.decreaseCount(OnboardingSections.AGGREGATOR_PROMO)
}

/** Takes one showing off the AGGREGATOR_TOURNAMENTS tip's count. */
class DecreaseAggregatorTournamentsTipsCountUseCase(private val store: TipsShownStore) {
    operator fun invoke() = store.decreaseCount(OnboardingSections.AGGREGATOR_TOURNAMENTS)
}

/** Takes one showing off the TOTO tip's count. */
class DecreaseTotoTipsCountUseCase(private val store: TipsShownStore) {
    operator fun invoke() = store.decreaseCount(OnboardingSections.TOTO)
}

/** True when the app was opened from the tips section. */
class FromTipsSectionUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Boolean = store.isFromTipsSection()
}

/** True while the settings (OFFICE) tip may still be shown. */
class ShouldShowSettingsTipsUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Boolean = store.canShow(OnboardingSections.OFFICE)
}

/** True while the old-Android popular tip has not been shown. */
class CheckShownOldAndroidTipUseCase(private val store: TipsShownStore) {
    operator fun invoke(): Boolean = !store.isShown(OnboardingSections.POPULAR_OLD_OS)
}
