package org.melvorix.client1.geo.impl.domain.usecase

import geo.GeoIp
import geo.GetGeoIpUseCase
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Asks the back end where this device is, by the user's language, and keeps the country it names
 * as the country of the requests that follow.
 */
class GeoRegionUseCaseImpl(
    private val serviceGenerator: ServiceGenerator,
    private val requestParamsDataSource: RequestParamsDataSource,
) : GetGeoIpUseCase {

    override suspend fun invoke(): GeoIp =
        serviceGenerator.getService(GeoIpApi::class)
            .getGeoIp(requestParamsDataSource.getLanguage())
            .also { requestParamsDataSource.setCountryId(it.countryId) }

    /** The back end's geo-IP lookup. */
    interface GeoIpApi {
        @GET("/Geo/GetGeoIp")
        suspend fun getGeoIp(@Query("lng") language: String): GeoIp
    }
}
