package org.melvorix.client1.geo.impl.data.repository

import countries.CountryInfo
import countries.CountryInfoRepository
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query

/** Reads the countries from the back end once and keeps them while the app runs. */
class CountryInfoRepositoryImpl(
    private val serviceGenerator: ServiceGenerator,
    private val requestParamsDataSource: RequestParamsDataSource,
) : CountryInfoRepository {
    @Volatile
    private var countries: List<CountryInfo>? = null

    override suspend fun getCountries(): List<CountryInfo> = countries
        ?: serviceGenerator.getService(CountryApi::class)
            .getCountries(requestParamsDataSource.getLanguage())
            .also { countries = it }

    /** The back end's country list. */
    interface CountryApi {
        @GET("/Geo/GetCountries")
        suspend fun getCountries(@Query("lng") language: String): List<CountryInfo>
    }
}
