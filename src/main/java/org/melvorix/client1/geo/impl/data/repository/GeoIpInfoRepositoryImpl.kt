package org.melvorix.client1.geo.impl.data.repository

import geo.Country
import geo.GetGeoIpUseCase
import geoip.GeoIpInfo
import geoip.GeoIpInfoRepository

/** Answers with the hand-chosen country when asked to, otherwise asks the back end's geo-IP lookup. */
class GeoIpInfoRepositoryImpl(private val getGeoIpUseCase: GetGeoIpUseCase) : GeoIpInfoRepository {
    override suspend fun getGeoIpInfo(useSelectedCountry: Boolean, selectedCountry: Country): GeoIpInfo =
        if (useSelectedCountry) {
            GeoIpInfo(selectedCountry.id, selectedCountry.code)
        } else {
            getGeoIpUseCase().let { GeoIpInfo(it.countryId, it.countryCode) }
        }
}
