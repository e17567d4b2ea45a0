package app.core.request

import com.google.gson.annotations.SerializedName

/** The body that every games request carries: the user, the user's bonus, the app and the language. */
open class GamesRequest(
    @SerializedName("UserId") val userId: Long,
    @SerializedName("UserBonusId") val userBonusId: Long,
    @SerializedName("AppGUID") val appGUID: String,
    @SerializedName("Language") val language: String,
)
