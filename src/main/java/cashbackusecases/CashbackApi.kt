package cashbackusecases

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Header

/** The back end's VIP cashback: its levels, and the signed-in user's place among them. */
interface CashbackApi {
    @GET("Aggregator/VipCashback/Levels")
    suspend fun getLevels(@Header("Authorization") token: String): CashbackResponse<List<LevelInfoModel>>

    @GET("Aggregator/VipCashback/User")
    suspend fun getUserInfo(@Header("Authorization") token: String): CashbackResponse<CashbackUserInfo>
}

/** The back end's answer: [value] when [success], else its [error]. */
data class CashbackResponse<T>(
    @SerializedName("success") val success: Boolean,
    @SerializedName("value") val value: T?,
    @SerializedName("error") val error: String?,
) {
    fun unwrap(): T = value?.takeIf { success } ?: throw IllegalStateException(error ?: "No cashback data")
}

/** A VIP cashback level: from a sum of bets [minBetSum] it pays back [percent] of losses. */
data class LevelInfoModel(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("percent") val percent: Double,
    @SerializedName("minBetSum") val minBetSum: Double,
)

/** The user's VIP cashback: the level [levelId], the [cashback] to collect, and the [progress] (%) to the next level. */
data class CashbackUserInfo(
    @SerializedName("levelId") val levelId: Int,
    @SerializedName("cashback") val cashback: Double,
    @SerializedName("betSum") val betSum: Double,
    @SerializedName("progress") val progress: Int,
)
