/*
 * Builds the partners team-info banner models. It requests only the default Partners banner type
 * for the current country and localization flag, then maps each returned banner to a
 * PartnersTeamInfoBannerModel. It has no cache and no fallback, so errors propagate.
 */
package org.galtalin.banners.impl.domain.scenarios

import bannermappers.mapToBannerModel
import bannermodels.CyberGameBannerDefaults
import bannerscenarios.GetPartnersTeamInfoBannerModelListScenario
import geo.GetCurrentCountryIdUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.galtalin.banners.api.domain.models.PartnersTeamInfoBannerModel
import org.galtalin.banners.impl.domain.usecases.GetBannerModelListUseCase

class GetPartnersTeamInfoBannerModelListScenarioImpl(
    private val getCyberGameBannerModelListUseCase: GetBannerModelListUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
) : GetPartnersTeamInfoBannerModelListScenario {
    override suspend fun invoke(): List<PartnersTeamInfoBannerModel> {
        // A one-element list, so callers cannot ask for any other banner type.
        val bannerTypeList = listOf(CyberGameBannerDefaults.Partners.getDefaultBannerType())
        val countryId = getCurrentCountryIdUseCase()
        val enabledLocalization = getRemoteConfigUseCase().hasLocalizedPartnersBanners
        // map keeps the use case's order and size, so an empty result gives an empty list.
        return getCyberGameBannerModelListUseCase(bannerTypeList, countryId, enabledLocalization).map { cyberGameBanner ->
            cyberGameBanner.mapToBannerModel()
        }
    }
}
