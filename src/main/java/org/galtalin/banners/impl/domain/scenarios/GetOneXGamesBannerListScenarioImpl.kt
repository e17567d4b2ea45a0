/*
 * Loads the OneXGames banner list. It reads the current country id and the remote-config
 * localization flag, passes both to GetOneXGamesBannerListUseCase and returns that list unchanged.
 */
package org.galtalin.banners.impl.domain.scenarios

import bannerscenarios.GetOneXGamesBannerListScenario
import geo.GetCurrentCountryIdUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.galtalin.banners.api.domain.models.BannerModel
import org.galtalin.banners.impl.domain.usecases.GetOneXGamesBannerListUseCase

class GetOneXGamesBannerListScenarioImpl(
    private val getOneXGamesBannerListUseCase: GetOneXGamesBannerListUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
) : GetOneXGamesBannerListScenario {
    override suspend fun invoke(): List<BannerModel> {
        // The country and the config are read one after the other, and nothing here catches
        // errors, so a failure in either lookup or in the use case reaches the caller.
        val countryId = getCurrentCountryIdUseCase()
        val enabledLocalization = getRemoteConfigUseCase().hasLocalizedPartnersBanners
        return getOneXGamesBannerListUseCase(countryId, enabledLocalization)
    }
}
