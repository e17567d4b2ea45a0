package presentation.tips

import android.content.SharedPreferences
import com.melvorix.onexuser.domain.user.UserInteractor
import onboardingtips.OnboardingTipsContract
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import tipsusecases.*

/**
 * The onboarding tips' graph: whether a section's tip is shown (for the signed-in user, under the
 * remote config), marking a tip shown and taking a showing off its count, all over one store in
 * [preferences].
 */
class OnboardingTipsGraph(
    preferences: SharedPreferences,
    private val userInteractor: UserInteractor,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
) {
    private val store = TipsShownStore(preferences)

    val onboardingTipsChecker: OnboardingTipsContract by lazy {
        OnboardingTipsChecker(getRemoteConfigUseCase, FromTipsSectionUseCase(store), userInteractor,
            ShouldShowSettingsTipsUseCase(store), CheckShownOldAndroidTipUseCase(store))
    }

    val tipsShownSetter by lazy {
        TipsShownSetter(
            SetSettingsTipsShownUseCase(store), SetGameScreenTipsShownUseCase(store), SetCouponTipsShownUseCase(store),
            SetBelbeRaTipsShownUseCase(store), SetCyberGamesTipsShownUseCase(store), SetOldAndroidTipShownUseCase(store),
            SetStatisticRatingTipsShownUseCase(store), SetInsightsTipsShownUseCase(store), SetMyAggregatorTipsShownUseCase(store),
            SetLiveAggregatorTipsShownUseCase(store), SetAggregatorSlotsTipsShownUseCase(store), SetAggregatorPromoTipsShownUseCase(store),
            SetAggregatorTournamentsTipsShownUseCase(store), SetTotoTipsShownUseCase(store),
        )
    }

    val tipsShownCountDecreaser by lazy {
        TipsShownCountDecreaser(
            DecreaseBelbeRaTipsCountUseCase(store), DecreaseCouponTipsCountUseCase(store), DecreaseCyberGamesTipsCountUseCase(store),
            DecreaseGameScreenTipsCountUseCase(store), DecreaseSettingsTipsCountUseCase(store), DecreaseStatisticRatingTipsCountUseCase(store),
            DecreaseMyAggregatorTipsCountUseCase(store), DecreaseAggregatorSlotsTipsCountUseCase(store),
            DecreaseLiveAggregatorTipsCountUseCase(store), DecreaseAggregatorPromoTipsCountUseCase(store),
            DecreaseAggregatorTournamentsTipsCountUseCase(store), DecreaseTotoTipsCountUseCase(store),
        )
    }

    companion object {
        const val PREFERENCES = "onboarding_tips"
    }
}
