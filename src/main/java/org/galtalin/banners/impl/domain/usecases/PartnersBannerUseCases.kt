package org.galtalin.banners.impl.domain.usecases

import app.settings2.DebugSettings
import bannermodels.CyberGameBanners
import bannerrepositories.PartnersBannerRepository
import bannersdomain.BannersRepository
import endpoints.ApiEndPoint

/** The cyber banners under [types], grouped by game; test banners while the developer settings point at the test server. */
class GetBannerModelListUseCase(
    private val repository: BannersRepository,
    private val debugSettings: DebugSettings,
    private val apiEndPoint: ApiEndPoint,
) {
    suspend operator fun invoke(types: List<Int>, countryId: Int, authenticatorEnabled: Boolean): List<CyberGameBanners> =
        repository.getCyberGameBannerModels(types, countryId, authenticatorEnabled, debugSettings.isServerTest(), apiEndPoint())
}

/** Keeps the partners' banners just loaded. */
class SavePartnersBannerListUseCase(private val local: PartnersBannerRepository) {
    operator fun invoke(banners: List<CyberGameBanners>) = local.save(banners)
}

/** The partners' banners kept, while younger than the age given (ms). */
class GetPartnersCacheBannerListUseCase(private val local: PartnersBannerRepository) {
    operator fun invoke(cacheTimeMs: Long): List<CyberGameBanners> = local.get(cacheTimeMs)
}
