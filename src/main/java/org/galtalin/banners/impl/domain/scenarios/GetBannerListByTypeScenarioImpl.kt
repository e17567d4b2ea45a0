package org.galtalin.banners.impl.domain.scenarios

import bannerscenarios.GetBannerListByTypeScenario
import geo.GetCurrentCountryIdUseCase
import org.galtalin.banners.api.domain.models.BannerModel
import org.galtalin.banners.impl.domain.usecases.GetBannerListUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase

/** Reads the country and the remote config's banner flag on each call, as the other list scenarios do. */
class GetBannerListByTypeScenarioImpl(
    private val getBannerListUseCase: GetBannerListUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
) : GetBannerListByTypeScenario {
    override suspend fun invoke(type: Int): List<BannerModel> =
        getBannerListUseCase(type, getCurrentCountryIdUseCase(), getRemoteConfigUseCase().hasLocalizedPartnersBanners)
}
