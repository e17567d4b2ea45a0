package favorites

import com.google.gson.annotations.SerializedName
import gamemodels.FavoriteGame

/** Asks for the user's favourite in-house games. */
data class FavoriteRequest(@SerializedName("lng") val language: String, @SerializedName("ref") val refId: Int)

/** The user's favourite in-house games. */
class FavoriteResponse(@SerializedName("favorites") private val favorites: List<FavoriteGame>?) {
    fun getFavoriteGames(): List<FavoriteGame>? = favorites
}
