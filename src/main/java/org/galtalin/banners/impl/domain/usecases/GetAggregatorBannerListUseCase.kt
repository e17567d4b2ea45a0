package org.galtalin.banners.impl.domain.usecases

import app.settings2.DebugSettings
import bannersdomain.BannersRepository
import org.galtalin.banners.api.domain.models.AggregatorBannerType
import org.galtalin.banners.api.domain.models.BannerModel

/**
 * The banners of one casino list: test banners while the developer settings point at the test
 * server, their pictures under the back end's [baseUrl].
 */
class GetAggregatorBannerListUseCase(
    private val repository: BannersRepository,
    private val debugSettings: DebugSettings,
    private val baseUrl: () -> String,
) {
    suspend operator fun invoke(countryId: Int, authenticatorEnabled: Boolean, type: AggregatorBannerType): List<BannerModel> =
        repository.getAggregatorBannerList(countryId, authenticatorEnabled, debugSettings.isServerTest(), type, baseUrl())
}
