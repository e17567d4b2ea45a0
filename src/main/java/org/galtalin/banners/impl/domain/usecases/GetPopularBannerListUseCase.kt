package org.galtalin.banners.impl.domain.usecases

import app.settings2.DebugSettings
import bannersdomain.BannersRepository
import org.galtalin.banners.api.domain.models.BannerModel

/**
 * The popular banners: test banners while the developer settings point at the test server, their
 * pictures under the back end's [baseUrl]; the authenticator's banner only when [invoke] is told so.
 */
class GetPopularBannerListUseCase(
    private val repository: BannersRepository,
    private val debugSettings: DebugSettings,
    private val baseUrl: () -> String,
) {
    suspend operator fun invoke(countryId: Int, authenticatorEnabled: Boolean): List<BannerModel> =
        repository.getPopularBannerList(countryId, authenticatorEnabled, debugSettings.isServerTest(), baseUrl())
}
