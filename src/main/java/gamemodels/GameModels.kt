package gamemodels

import com.google.gson.annotations.SerializedName
import com.melvorix.onexuser.domain.entity.onexgame.WorkStatusEnum

/** One of the user's favourite in-house games. */
data class FavoriteGame(@SerializedName("gameId") val gameId: Long, @SerializedName("name") val name: String?)

/** An in-house game as a list of games shows it. */
data class GameItem(val id: Long, val name: String, val logoUrl: String, val isEnabled: Boolean, val maintenance: Boolean)

/** Whether the game [gameId] can be played now. */
data class GameWorkStatus(val gameId: Long, val status: WorkStatusEnum)
