/*
 * Builds every onboarding tips part over one TipsShownStore, made once from the given preferences
 * when the graph is created, so a flag set or a count lowered by one part is what the checkers
 * read next. The checker, the setter, the count decreaser and the shown checker are each built
 * lazily on first read and then kept, so callers share one instance of each. The shown checker
 * alone also reads the raw preferences, for the casino tips opened from a deeplink.
 */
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
    /** The tips' shown flags and counts. */
    val store = TipsShownStore(preferences)

    // The old Android tip is judged from the same store that SetOldAndroidTipShownUseCase in the
    // setter writes.
    val onboardingTipsChecker: OnboardingTipsContract by lazy {
        OnboardingTipsChecker(getRemoteConfigUseCase, FromTipsSectionUseCase(store), userInteractor,
            ShouldShowSettingsTipsUseCase(store), CheckShownOldAndroidTipUseCase(store))
    }

    // Fourteen sections can be marked shown here: Insights and the old Android tip are among them,
    // but they have no entry in the count decreaser.
    val tipsShownSetter by lazy {
        TipsShownSetter(
            SetSettingsTipsShownUseCase(store), SetGameScreenTipsShownUseCase(store), SetCouponTipsShownUseCase(store),
            SetBelbeRaTipsShownUseCase(store), SetCyberGamesTipsShownUseCase(store), SetOldAndroidTipShownUseCase(store),
            SetStatisticRatingTipsShownUseCase(store), SetInsightsTipsShownUseCase(store), SetMyAggregatorTipsShownUseCase(store),
            SetLiveAggregatorTipsShownUseCase(store), SetAggregatorSlotsTipsShownUseCase(store), SetAggregatorPromoTipsShownUseCase(store),
            SetAggregatorTournamentsTipsShownUseCase(store), SetTotoTipsShownUseCase(store),
        )
    }

    // Twelve sections have counts that can be lowered, each written to the shared store that the
    // shown checker's count use cases read.
    val tipsShownCountDecreaser by lazy {
        TipsShownCountDecreaser(
            DecreaseBelbeRaTipsCountUseCase(store), DecreaseCouponTipsCountUseCase(store), DecreaseCyberGamesTipsCountUseCase(store),
            DecreaseGameScreenTipsCountUseCase(store), DecreaseSettingsTipsCountUseCase(store), DecreaseStatisticRatingTipsCountUseCase(store),
            DecreaseMyAggregatorTipsCountUseCase(store), DecreaseAggregatorSlotsTipsCountUseCase(store),
            DecreaseLiveAggregatorTipsCountUseCase(store), DecreaseAggregatorPromoTipsCountUseCase(store),
            DecreaseAggregatorTournamentsTipsCountUseCase(store), DecreaseTotoTipsCountUseCase(store),
        )
    }

    /** Whether a section's tip shows, with the user's bets, the remote flags and the per-section shown flags and counts. */
    val tipsShownChecker: tipsapi.TipsShownContract by lazy {
        // Betting disabled comes from the same remote config use case that is also passed in
        // whole. The deeplink use case gets [preferences] itself rather than the store.
        app.tips.onboarding.TipsShownChecker(
            userInteractor, org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase(getRemoteConfigUseCase),
            tipsdomain.CouponTipsShownUseCase(store), tipsdomain.GameScreenTipsShownUseCase(store), tipsdomain.BelbeRaTipsShownUseCase(store),
            tipsdomain.CyberGamesTipsShownUseCase(store), tipsdomain.MyAggregatorTipsShownUseCase(store),
            tipsdomain.AggregatorSlotsTipsShownUseCase(store), tipsdomain.LiveAggregatorTipsShownUseCase(store),
            tipsdomain.AggregatorPromoTipsShownUseCase(store), tipsdomain.AggregatorTournamentsTipsShownUseCase(store),
            tipsdomain.CouponTipsShowedCountUseCase(store), tipsdomain.GameScreenTipsShowedCountUseCase(store),
            tipsdomain.BelbeRaTipsShowedCountUseCase(store), tipsdomain.CyberGamesTipsShowedCountUseCase(store),
            tipsdomain.MyAggregatorTipsShowedCountUseCase(store), tipsdomain.LiveAggregatorTipsShowedCountUseCase(store),
            tipsdomain.AggregatorSlotsTipsShowedCountUseCase(store), tipsdomain.AggregatorPromoTipsShowedCountUseCase(store),
            tipsdomain.AggregatorTournamentsTipsShowedCountUseCase(store), tipsdomain.StatisticRatingTipsShownUseCase(store),
            tipsdomain.StatisticRatingTipsShowedCountUseCase(store), tipsdomain.InsightsTipsShownUseCase(store),
            FromTipsSectionUseCase(store), tipsdomain.TipsEnableUseCase(), getRemoteConfigUseCase, CheckShownOldAndroidTipUseCase(store),
            aggregatortips.AggregatorOnBoardingTipsFromDeeplinkUseCase(preferences),
            tipsdomain.TotoTipsShowedCountUseCase(store), tipsdomain.TotoTipsShownUseCase(store),
        )
    }

    // Nothing in this class reads PREFERENCES; whoever creates the graph picks the preferences
    // file.
    companion object {
        const val PREFERENCES = "onboarding_tips"
    }
}
