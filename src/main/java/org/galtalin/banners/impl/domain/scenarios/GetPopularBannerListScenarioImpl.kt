/*
 * Loads the popular banner list. It reads the current country id and the remote-config
 * localization flag, passes both to GetPopularBannerListUseCase and returns its list as is.
 */
package org.galtalin.banners.impl.domain.scenarios

import bannerscenarios.GetPopularBannerListScenario
import geo.GetCurrentCountryIdUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.galtalin.banners.api.domain.models.BannerModel
import org.galtalin.banners.impl.domain.usecases.GetPopularBannerListUseCase

class GetPopularBannerListScenarioImpl(
    private val getPopularBannerListUseCase: GetPopularBannerListUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
) : GetPopularBannerListScenario {
    override suspend fun invoke(): List<BannerModel> {
        val countryId = getCurrentCountryIdUseCase()
        // The same hasLocalizedPartnersBanners flag used by the partner scenarios decides
        // localization here. No errors are caught.
        val enabledLocalization = getRemoteConfigUseCase().hasLocalizedPartnersBanners
        return getPopularBannerListUseCase(countryId, enabledLocalization)
    }
}
