package com.onex.domain.info.matches.usecases

import matchmodels.PromoMatch
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query

/** The back end's list of the matches that a promotion runs on. */
interface PromoMatchesApi {
    @GET("PromoService/Matches")
    suspend fun getMatches(@Query("promoType") promoType: Int, @Query("country") countryId: Int): List<PromoMatch>
}

/** Loads the matches of the promotion [promoType] offered in the country [countryId] from the back end. */
class MatchesUseCase(private val serviceGenerator: ServiceGenerator) {
    suspend fun getMatches(promoType: Int, countryId: Int): List<PromoMatch> =
        serviceGenerator.getService(PromoMatchesApi::class).getMatches(promoType, countryId)
}
