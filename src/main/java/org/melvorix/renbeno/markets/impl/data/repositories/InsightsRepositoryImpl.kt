package org.melvorix.renbeno.markets.impl.data.repositories

import domain.InsightsRepository
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query

/** Reads a game's insights from the back end. */
class InsightsRepositoryImpl(private val serviceGenerator: ServiceGenerator) : InsightsRepository {
    override suspend fun getInsights(gameId: Long, language: String): List<InsightsRepository.Insight> =
        serviceGenerator.getService(InsightsApi::class).getInsights(gameId, language)

    /** The back end's insights of a game. */
    interface InsightsApi {
        @GET("/Insights/GetGameInsights")
        suspend fun getInsights(@Query("gameId") gameId: Long, @Query("lng") language: String): List<InsightsRepository.Insight>
    }
}
