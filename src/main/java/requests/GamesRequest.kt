package requests

import com.google.gson.annotations.SerializedName

/** Asks the tickets of the [lotteryIds] issued from [dateFrom] to [dateTo] (seconds since the epoch). */
data class GamesRequest(
    @SerializedName("dateFrom") val dateFrom: Long,
    @SerializedName("dateTo") val dateTo: Long,
    @SerializedName("countryId") val countryId: Int,
    @SerializedName("lng") val lang: String,
    @SerializedName("lotteryIds") val lotteryIds: List<Int>,
)
