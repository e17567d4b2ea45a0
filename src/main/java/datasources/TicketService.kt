/*
 * Declares the lottery requests for Retrofit: three GETs taking the lottery id and language as
 * queries, and one POST with a GamesRequest body.
 */
package datasources

import com.google.gson.JsonObject
import requests.GamesRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import tickets.TicketListResponse
import tickets.TicketsGamesResponse
import winners.TicketWinnerResponse

/** The back end's lottery endpoints: league games, the user's tickets and the winners. */
interface TicketService {
    /**
     * The only call without an Authorization header; it returns the raw JSON object, leaving
     * parsing to the caller.
     */
    @GET("/PromoServiceAuth/Lottery/LeagueGames")
    suspend fun getLeagueGames(@Query("lotteryId") lotteryId: Int, @Query("lng") lang: String): JsonObject

    /**
     * The timestamp is sent as the "ts" query.
     */
    @GET("/PromoServiceAuth/Lottery/Tickets")
    suspend fun getTickets(
        @Header("Authorization") token: String,
        @Query("lotteryId") lotteryId: Int,
        @Query("lng") lang: String,
        @Query("ts") timestamp: Long,
    ): TicketListResponse

    /**
     * Here the request details go in the body instead of queries.
     */
    @POST("/PromoServiceAuth/Lottery/Games")
    suspend fun getGames(@Header("Authorization") token: String, @Body request: GamesRequest): TicketsGamesResponse

    @GET("/PromoServiceAuth/Lottery/Winners")
    suspend fun getTicketWinner(
        @Header("Authorization") token: String,
        @Query("lotteryId") lotteryId: Int,
        @Query("lng") lang: String,
    ): TicketWinnerResponse
}
