package bannerscenarios

import bannermodels.BannerUi
import bannermodels.CyberGameBanners
import org.galtalin.banners.api.domain.models.BannerModel

/** The popular banners (the casino's popular page), by their first name [BannerRouter]. */
interface GetPopularBannerListScenario : BannerRouter

/** The in-house games' banners, by their first name [BannerApi]. */
interface GetOneXGamesBannerListScenario : BannerApi

/** The partners' banners with the kept ones as fallback, by their first name [BannerLoader]. */
interface GetPartnersBannerListScenario : BannerLoader

/** The partner team's banners, by their first name [BannerPresenter]. */
interface GetPartnersTeamInfoBannerModelListScenario : BannerPresenter

/** The banner types and the whole banner list. */
interface GetAllBannerListScenario : bannersusecases.BannerLayout

/** The top banners. */
interface GetTopBannerListScenario : bannersusecases.BannerListener

/** The banners of a special event. */
interface GetSpecialEventBannerListScenario : bannersusecases.BannerTheme

/** The casino's banners of one category. */
interface GetAggregatorBannerListByTypeScenario : bannersusecases.BannerFilter

/** The banners over the casino's tournaments. */
interface GetAggregatorTournamentBannerListScenario : bannersscenarios.BannerRules

/** The cyber section's banners of some types. */
interface GetCyberGamesBannerListScenario : bannersusecases.BannerGroupSource

/** The cyber section's banners of some types, grouped by game (and kept under those types). */
interface GetCyberGamesBannerModelListByTypeScenario : bannersscenarios.BannerMapper

/** One banner by its id. */
interface GetBannerByIdScenario : BannerPromoSource

/** The cyber section's banners grouped by game, loaded again once the kept ones are older than the age given. */
interface GetExpiredCyberGameBannerModelListScenario {
    suspend operator fun invoke(types: List<Int>, maxAgeMs: Long): List<CyberGameBanners>
}

/** The in-house games' banners whose tap leads somewhere the user may go. */
interface GetActionBannerListScenario {
    suspend operator fun invoke(): List<BannerModel>
}

/** The whole list as rows, one a banner type the back end names, in the types' order. */
interface GetBannerAdapterItemListScenario {
    suspend operator fun invoke(): List<BannerUi>
}
