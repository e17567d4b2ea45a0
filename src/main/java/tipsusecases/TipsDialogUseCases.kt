package tipsusecases

import com.melvorix.config.domain.model.settings.OnboardingSections
import org.example.client.R
import tipsconfig.TipsConfigProvider

/** One page of a section's onboarding tips. */
data class TipModel(val title: String, val description: String)

/** The tips of the settings (OFFICE) section. */
class GetSettingsTipsUseCase(private val config: TipsConfigProvider) {
    operator fun invoke(): List<TipModel> = config.tips(R.array.tips_settings_titles, R.array.tips_settings_texts)
}

/** The tips of the coupon (PROMO_COUPONE) section. */
class GetCouponTipsUseCase(private val config: TipsConfigProvider) {
    operator fun invoke(): List<TipModel> = config.tips(R.array.tips_coupon_titles, R.array.tips_coupon_texts)
}

/** The tips of the game screen. */
class GetGameScreenTipsUseCase(private val config: TipsConfigProvider) {
    operator fun invoke(): List<TipModel> = config.tips(R.array.tips_game_screen_titles, R.array.tips_game_screen_texts)
}

/** The tips of the bet constructor. */
class GetBelbeRaTipsUseCase(private val config: TipsConfigProvider) {
    operator fun invoke(): List<TipModel> = config.tips(R.array.tips_bet_constructor_titles, R.array.tips_bet_constructor_texts)
}

/** The tips of the esports section. */
class GetCyberTipsUseCase(private val config: TipsConfigProvider) {
    operator fun invoke(): List<TipModel> = config.tips(R.array.tips_cyber_titles, R.array.tips_cyber_texts)
}

/** The tips of the insights. */
class GetInsightsTipsUseCase(private val config: TipsConfigProvider) {
    operator fun invoke(): List<TipModel> = config.tips(R.array.tips_insights_titles, R.array.tips_insights_texts)
}

/** The tips of the casino's sections (its tab, slots, live casino, promotions, tournaments). */
class GetAggregatorTipsUseCase(private val config: TipsConfigProvider) {
    operator fun invoke(): List<TipModel> = config.tips(R.array.tips_aggregator_titles, R.array.tips_aggregator_texts)
}

/*
 * The dialog's graph hands these on for tips sections that OnboardingSections names none of (day
 * express, bet history, promotions, authenticator, financial security) and the sections list; no
 * section of the slice opens them, so they have no members.
 */

class GetExpressTipsUseCase
class GetHistoryTipsUseCase
class GetPromoTipsUseCase
class GetAuthenticatorTipsUseCase
class GetFinancialSecurityTipsUseCase
class SetExpressTipsShownUseCase
class SetHistoryTipsShownUseCase
class SetPromoTipsShownUseCase
class SetAuthenticatorTipsShownUseCase
class SetFinancialSecurityTipsShownUseCase
class GetTipsSectionsUseCase

/** The tips module's app-level settings, handed to the dialog's view model; nothing reads it yet. */
class AppModule
