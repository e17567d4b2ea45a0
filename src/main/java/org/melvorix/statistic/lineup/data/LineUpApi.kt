package org.melvorix.statistic.lineup.data

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The statistic back end's line-ups of a game. */
interface LineUpApi {
    /** The teams' line-ups of [gameId]; with [teamId] only that team's. */
    @GET("statisticGame/v1/lineups")
    suspend fun getLineUps(
        @Query("gameId") gameId: String,
        @Query("teamId") teamId: Long?,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): LineUpResponse
}

/** The back end's answer: one entry a team. */
data class LineUpResponse(val teams: List<TeamLineUpResponse>?)

data class TeamLineUpResponse(
    val teamId: Long?,
    val teamName: String?,
    val formation: String?,
    val players: List<PlayerResponse>?,
)

data class PlayerResponse(
    val name: String?,
    val number: Int?,
    val position: String?,
    val substitute: Boolean?,
)
