package org.melvorix.feed.popular.data

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The feed back end's popular sports and top games. */
interface PopularFeedApi {
    @GET("popular/v1/sports")
    suspend fun getSports(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): PopularSportsResponse

    /** The top games (line and live, soonest first) of sport [sportId], or of all sports when null. */
    @GET("popular/v1/topGames")
    suspend fun getTopGames(
        @Query("sportId") sportId: Long?,
        @Query("count") count: Int,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): TopGamesResponse
}

data class PopularSportsResponse(val sports: List<SportResponse>?)

data class SportResponse(val id: Long?, val name: String?)

data class TopGamesResponse(val games: List<TopGameResponse>?)

data class TopGameResponse(
    val id: Long?,
    val sportId: Long?,
    val champName: String?,
    val teamOne: String?,
    val teamTwo: String?,
    val start: Long?,
    val live: Boolean?,
)
