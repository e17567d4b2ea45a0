package org.melvorix.renbeno.core.data

import apiresult.ApiResult
import com.melvorix.onexcore.data.errors.ErrorsCode
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The betting back end's game feeds: one game from the line or the live feed, its move to live, the zone's config. */
interface SportsGameApi {
    @GET("sportsGame/v1/line/game")
    suspend fun getLineGame(
        @Query("gameId") gameId: Long,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): ApiResult<GameResponse, ErrorsCode>

    @GET("sportsGame/v1/live/game")
    suspend fun getLiveGame(
        @Query("gameId") gameId: Long,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): ApiResult<GameResponse, ErrorsCode>

    /** The live id of line game [gameId] once it has moved to live. */
    @GET("sportsGame/v1/transfer")
    suspend fun getTransfer(@Query("gameId") gameId: Long): ApiResult<TransferResponse, ErrorsCode>

    @GET("sportsGame/v1/zoneConfig")
    suspend fun getZoneConfig(): ApiResult<ZoneConfigResponse, ErrorsCode>
}

/** A game as a feed sends it; [transfer] is set (and nothing else) when the line feed no longer has it. */
data class GameResponse(
    val id: Long?,
    val constId: Long?,
    val statGameId: String?,
    val sportId: Long?,
    /** The name of sport [sportId]. */
    val sportName: String?,
    val champId: Long?,
    val champName: String?,
    val live: Boolean?,
    val finished: Boolean?,
    val transfer: Boolean?,
    val start: Long?,
    val period: String?,
    val teamOne: TeamResponse?,
    val teamTwo: TeamResponse?,
    val score: ScoreResponse?,
    val timer: TimerResponse?,
    val subGames: List<SubGameResponse>?,
    val markets: List<MarketResponse>?,
    val videoId: String?,
    /** The stadium's info text, with web addresses in it; null when the game has none. */
    val stadium: String?,
    val statistic: Boolean?,
    /** The game's type and its main game's type (equal for a main game). */
    val gameType: Long?,
    val mainGameType: Long?,
    /** Whether the game has an insights page. */
    val insights: Boolean?,
    /** A live game's events so far (its goals). */
    val events: List<GameEventResponse>?,
    /** A finished game's result. */
    val result: entity.SportResult?,
)

/** An event of a live game: the team it counts for ("teamOne" or "teamTwo"), its minute, its player. */
data class GameEventResponse(val team: String?, val minute: Int?, val player: String?, val playerId: String?)

data class TeamResponse(val id: Long?, val name: String?, val image: String?, val redCards: Int?)

data class ScoreResponse(val teamOne: Int?, val teamTwo: Int?, val previousTeamOne: Int?, val previousTeamTwo: Int?)

/** A live game's clock: seconds played and whether it runs. */
data class TimerResponse(val seconds: Long?, val running: Boolean?)

/** A sub-game entry; [main] marks one from the main market list. */
data class SubGameResponse(val id: Long?, val title: String?, val duel: Boolean?, val main: Boolean?)

data class MarketResponse(val id: Long?, val subGameId: Long?, val name: String?, val coef: Double?)

data class TransferResponse(val liveGameId: Long?)

data class ZoneConfigResponse(val url: String?, val sportIds: List<Long>?)
