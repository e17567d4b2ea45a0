package org.galtalin.banners.impl.domain.usecases

import app.settings2.DebugSettings
import bannersdomain.BannersRepository
import endpoints.ApiEndPoint
import org.galtalin.banners.api.domain.models.BannerModel

/**
 * The banners listed under one banner type, taken from the app's whole (cached) list: test banners
 * while the developer settings point at the test server, their pictures under [apiEndPoint].
 */
class GetBannerListUseCase(
    private val repository: BannersRepository,
    private val debugSettings: DebugSettings,
    private val apiEndPoint: ApiEndPoint,
) {
    suspend operator fun invoke(type: Int, countryId: Int, authenticatorEnabled: Boolean): List<BannerModel> =
        repository.getAllBannerList(countryId, authenticatorEnabled, debugSettings.isServerTest(), apiEndPoint())
            .banners.filter { type in it.types }
}
