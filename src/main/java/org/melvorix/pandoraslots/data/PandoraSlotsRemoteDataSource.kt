package org.melvorix.pandoraslots.data

import com.google.gson.annotations.SerializedName
import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import responses.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The back end's Pandora slots game: a spin of the reels on a stake. */
interface PandoraSlotsApi {
    @POST("Games/PandoraSlots/Spin")
    suspend fun spin(@Header("Authorization") token: String, @Body request: PandoraSlotsSpinRequest): BaseResponse<PandoraSlotsSpinResult>
}

data class PandoraSlotsSpinRequest(
    @SerializedName("betSum") val betSum: Double,
    @SerializedName("balanceId") val balanceId: Long,
    @SerializedName("bonusId") val bonusId: Long,
    @SerializedName("lng") val language: String,
)

/** A spin: the symbols row by row (each row a line), the rows that pay, the win and the balance after it. */
data class PandoraSlotsSpinResult(
    @SerializedName("combination") val combination: List<List<Int>>,
    @SerializedName("winLines") val winLines: List<PandoraSlotsWinLine>?,
    @SerializedName("winSum") val winSum: Double,
    @SerializedName("balance") val balance: Double,
)

/** A row that pays: its number, its symbol and the win. */
data class PandoraSlotsWinLine(
    @SerializedName("line") val line: Int,
    @SerializedName("symbol") val symbol: Int,
    @SerializedName("winSum") val winSum: Double,
)

/** The back end's refusal of a spin, with its reason. */
class PandoraSlotsException(message: String) : Exception(message)

/** The Pandora slots game on the back end, through the app's network code with the user's token. */
class PandoraSlotsRemoteDataSource(
    private val serviceGenerator: ServiceGenerator,
    private val tokenRefresher: TokenRefresher,
    private val requestParamsDataSource: RequestParamsDataSource,
) {
    /** Spins on [betSum] from [balanceId], or on a free spin of [bonusId] when it isn't 0; refused with the back end's reason. */
    suspend fun spin(betSum: Double, balanceId: Long, bonusId: Long): PandoraSlotsSpinResult {
        val request = PandoraSlotsSpinRequest(betSum, balanceId, bonusId, requestParamsDataSource.getLanguage())
        val response = tokenRefresher.runWithToken { token: String -> serviceGenerator.getService(PandoraSlotsApi::class).spin(token, request) }
        return response.getValue()?.takeIf { response.success } ?: throw PandoraSlotsException(response.error.orEmpty())
    }
}
