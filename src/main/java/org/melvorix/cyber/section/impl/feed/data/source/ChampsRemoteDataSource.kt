package org.melvorix.cyber.section.impl.feed.data.source

import app.sport.response.ChampResponse
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The back end's cyber championships of a feed. */
interface CyberChampsApi {
    @GET("cyberGame/v1/{feed}/champs")
    suspend fun getChamps(
        @Path("feed") feed: String,
        @Query("cyberType") cyberType: Int,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): List<ChampResponse>

    @GET("cyberGame/v1/{feed}/champGames")
    suspend fun getGames(
        @Path("feed") feed: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): List<app.sport.response.TopGamesResponse>
}

/** Asks the back end for the championships of feed [feed] (a `FeedKindMapper` path part), by sport. */
class ChampsRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    suspend fun getChamps(feed: String, cyberType: Int, params: Map<String, Any>): List<ChampResponse> =
        serviceGenerator.getService(CyberChampsApi::class).getChamps(feed, cyberType, params)
}
