package geoip

import geo.Country

/** Where the device is: found by the back end's geo-IP lookup or, in tests, chosen by hand. */
interface GeoIpInfoRepository {
    /** With [useSelectedCountry] the answer is [selectedCountry], otherwise the geo-IP lookup's. */
    suspend fun getGeoIpInfo(useSelectedCountry: Boolean, selectedCountry: Country): GeoIpInfo
}

/** A country found for the device. */
class GeoIpInfo(private val id: Int, private val code: String) {
    fun countryId(): Int = id

    fun countryCode(): String = code
}
