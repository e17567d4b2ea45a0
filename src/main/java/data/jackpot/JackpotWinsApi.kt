/*
 * Retrofit endpoint for a suspending GET of jackpot wins: site id and currency go as query
 * parameters, the token as Authorization, with a default Accept header.
 */
package data.jackpot

import jackpotwins.JackpotWinsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface JackpotWinsApi {

    @GET("/TvbetPromoTournament/api/GetJackpotWins")
    suspend fun getJackpotWins(
        @Query("ref") siteId: Int,
        @Header("Authorization") token: String,
        @Query("curIso") currencyId: String,
        @Header("Accept") acceptHeader: String = "application/vnd.xenvelop+json"
    ): JackpotWinsResponse

}
