package org.melvorix.more_less.data

import com.google.gson.annotations.SerializedName
import com.melvorix.onexuser.domain.entity.onexgame.errors.GamesErrorsCode
import com.melvorix.onexuser.domain.entity.onexgame.exception.GamesServerException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** The back end's More/Less game of the signed-in user: the number shown, and a round on the next one. */
interface MoreLessApi {
    @GET("Games/MoreLess/State")
    suspend fun getState(@Header("Authorization") token: String): MoreLessResponse<MoreLessStateResponse>

    @POST("Games/MoreLess/Play")
    suspend fun play(@Header("Authorization") token: String, @Body request: MoreLessPlayRequest): MoreLessResponse<MoreLessRoundResponse>
}

/** The back end's answer: [value] when [success], else its [error] and why ([errorCode]). */
data class MoreLessResponse<T>(
    @SerializedName("success") val success: Boolean,
    @SerializedName("value") val value: T?,
    @SerializedName("error") val error: String?,
    @SerializedName("errorCode") val errorCode: GamesErrorsCode? = null,
) {
    fun unwrap(): T = value?.takeIf { success } ?: throw GamesServerException(error.orEmpty(), errorCode ?: GamesErrorsCode.Error)
}

/** The number shown, what a win on each choice pays times (0: it can't win), and the balance. */
data class MoreLessStateResponse(
    @SerializedName("number") val number: Int,
    @SerializedName("coefficients") val coefficients: Map<String, Double>,
    @SerializedName("balance") val balance: Double,
)

/** A round: the number bet on ([previous]), the one drawn, the choice, the win and what comes next. */
data class MoreLessRoundResponse(
    @SerializedName("previous") val previous: Int,
    @SerializedName("number") val number: Int,
    @SerializedName("choice") val choice: String,
    @SerializedName("winSum") val winSum: Double,
    @SerializedName("next") val next: MoreLessStateResponse,
)

data class MoreLessPlayRequest(@SerializedName("choice") val choice: String, @SerializedName("betSum") val betSum: Double)
