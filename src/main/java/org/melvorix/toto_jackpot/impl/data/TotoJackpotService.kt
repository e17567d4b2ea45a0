/*
 * Declares the Retrofit calls of the toto jackpot: the draw of a type, read without a token, and
 * the paged history and the bet, both sent with an Authorization header. TotoBetRequest is the
 * body posted with the bet.
 */
package org.melvorix.toto_jackpot.impl.data

import models.JackpotHistoryModel
import models.JackpotOutcomeModel
import models.JackpotTiragModel
import models.MakeBetResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The back end's toto jackpot: the current draw of a jackpot type, its bets and their history. */
interface TotoJackpotService {
    @GET("Toto/Jackpot")
    suspend fun getJackpot(@Query("type") type: Int): JackpotTiragModel

    @GET("Toto/Jackpot/History")
    suspend fun getHistory(
        @Header("Authorization") token: String,
        @Query("balanceId") balanceId: Long,
        @Query("type") type: Int,
        @Query("page") page: Int,
    ): List<JackpotHistoryModel>

    @POST("Toto/MakeBet")
    suspend fun makeBet(@Header("Authorization") token: String, @Body request: TotoBetRequest): MakeBetResult
}

/**
 * Sent whole as the request body of makeBet.
 */
class TotoBetRequest(val balanceId: Long, val sum: Double, val jackpotId: Int, val tiragId: Long, val outcomes: List<JackpotOutcomeModel>)
