package bannerusecases

import bannermodels.CyberGameBanners

/** Forgets the kept banner lists. */
interface BannersCacheUseCase {
    operator fun invoke()
}

/** Drops the kept banner lists once the banner settings (test server, country) change. */
interface BannersSettingsUseCase : bannersusecases.BannerSettings

/** Whether banner lists are kept. */
interface BannersStateUseCase : bannersusecases.BannerStorage

/** The cyber section's banners kept under [types] (however old), none when none are. */
interface GetCachedCyberGamesBannersUseCase {
    operator fun invoke(types: List<Int>): List<CyberGameBanners>
}

/** How much one unit of the currency [fromIso] is in [toIso]. */
interface GetCurrencyRateUseCase {
    suspend operator fun invoke(fromIso: String, toIso: String): Double
}
