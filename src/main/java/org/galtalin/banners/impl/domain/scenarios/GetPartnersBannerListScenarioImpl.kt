/*
 * Fetches partner banners of the requested types and keeps the cache in step with them. The
 * country lookup, config read and fetch all run in one runCatching block. A success is saved, and
 * any failure there returns getPartnersCacheBannerListUseCase's result for cacheTimeMs instead.
 */
package org.galtalin.banners.impl.domain.scenarios

import bannermodels.CyberGameBanners
import bannerscenarios.GetPartnersBannerListScenario
import geo.GetCurrentCountryIdUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.galtalin.banners.impl.domain.usecases.GetBannerModelListUseCase
import org.galtalin.banners.impl.domain.usecases.GetPartnersCacheBannerListUseCase
import org.galtalin.banners.impl.domain.usecases.SavePartnersBannerListUseCase

class GetPartnersBannerListScenarioImpl(
    private val getCyberGamesBannersUseCase: GetBannerModelListUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val savePartnersBannerListUseCase: SavePartnersBannerListUseCase,
    private val getPartnersCacheBannerListUseCase: GetPartnersCacheBannerListUseCase,
) : GetPartnersBannerListScenario {
    override suspend fun invoke(bannerType: List<Int>, cacheTimeMs: Long): List<CyberGameBanners> {
        return runCatching {
            val countryId = getCurrentCountryIdUseCase()
            val enabledLocalization = getRemoteConfigUseCase().hasLocalizedPartnersBanners
            // The same hasLocalizedPartnersBanners flag and country id feed the fetch, so both
            // affect which banners come back and get cached.
            getCyberGamesBannersUseCase(bannerType, countryId, enabledLocalization)
        }.onSuccess {
            // Saving runs in onSuccess, outside the runCatching block, so an exception while
            // saving is not caught and reaches the caller instead of falling back to the cache.
            savePartnersBannerListUseCase.invoke(it)
        }.getOrElse {
            // Loading failed: fall back to the cached banners
            getPartnersCacheBannerListUseCase.invoke(cacheTimeMs)
        }
    }
}
