package telvolor.data.datasources

import com.google.gson.annotations.SerializedName
import network.ServiceGenerator
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The back end's Book of Ra game: a spin of the reels on a stake. */
interface TelvoLorApi {
    @POST("Games/BookOfRa/Spin")
    suspend fun spin(@Header("Authorization") token: String, @Body request: TelvoLorSpinRequest): TelvoLorResponse<TelvoLorSpinResponse>
}

data class TelvoLorSpinRequest(
    @SerializedName("betSum") val betSum: Double,
    @SerializedName("balanceId") val balanceId: Long,
    @SerializedName("bonusId") val bonusId: Long,
    @SerializedName("lng") val language: String,
)

/** The back end's answer: [value] when [success], else its [error]. */
data class TelvoLorResponse<T>(
    @SerializedName("success") val success: Boolean,
    @SerializedName("value") val value: T?,
    @SerializedName("error") val error: String?,
)

/** A spin: the symbols of each reel top down, the lines that pay, the win and the balance after it. */
data class TelvoLorSpinResponse(
    @SerializedName("reels") val reels: List<List<Int>>,
    @SerializedName("winLines") val winLines: List<TelvoLorWinLineResponse>?,
    @SerializedName("winSum") val winSum: Double,
    @SerializedName("balance") val balance: Double,
)

/** A line that pays: its number, the symbol of its run from the left, the run's length and the win. */
data class TelvoLorWinLineResponse(
    @SerializedName("line") val line: Int,
    @SerializedName("symbol") val symbol: Int,
    @SerializedName("count") val count: Int,
    @SerializedName("winSum") val winSum: Double,
)

/** The Book of Ra game on the back end, through the app's network code. */
class TelvoLorRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    suspend fun spin(token: String, request: TelvoLorSpinRequest): TelvoLorResponse<TelvoLorSpinResponse> =
        serviceGenerator.getService(TelvoLorApi::class).spin(token, request)
}
