package data.jackpot

import jackpotwins.JackpotWinsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface JackpotWinsApi {

    @GET("/TvbetPromoTournament/api/GetJackpotWins")
    suspend fun getTvBetInfo(
        @Query("ref") refId: Int,
        @Query("lng") lang: String,
        @Query("curIso") currencyIso: String,
        @Header("Accept") acceptHeader: String = "application/vnd.xenvelop+json"
    ): JackpotWinsResponse

}
