package requests

import com.google.gson.annotations.SerializedName

/** Adds or removes the favourite game [gameId]. */
data class FavoriteGameRequest(@SerializedName("gameId") val gameId: Long, @SerializedName("lng") val language: String, @SerializedName("ref") val refId: Int)

/** Removes all the user's favourite games. */
data class ClearFavoritesRequest(@SerializedName("lng") val language: String)

/** Asks for the games [gameIds]. */
data class GamesByIdsRequest(@SerializedName("gameIds") val gameIds: Set<Long>)
