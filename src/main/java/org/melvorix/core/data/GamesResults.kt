package org.melvorix.core.data

import com.google.gson.annotations.SerializedName
import com.melvorix.onexuser.domain.entity.onexgame.BonusGamePreviewResult
import com.melvorix.onexuser.domain.entity.onexgame.GpResult

/** The in-house games list: the [games], the [top] ones and the category names by id. */
data class OneXGamesPreviewResult(
    val games: List<GpResult>,
    val top: List<GpResult>,
    val categories: Map<Long, String> = emptyMap(),
)

/** The games list and the bonus games offered with it, as loaded together and cached. */
data class CombinedGameResult(
    val oneXGames: OneXGamesPreviewResult,
    val bonusGames: List<BonusGamePreviewResult>,
)

/** The id of a bonus the back end made for a game. */
class BonusIdResponse(@SerializedName("bonusId") val bonusId: Long?)

/** A bonus the user holds for an in-house game. */
class GameBonusResponse(
    @SerializedName("bonusId") val bonusId: Long?,
    @SerializedName("description") val description: String?,
    @SerializedName("gameTypeId") val gameTypeId: Long?,
    @SerializedName("count") val count: Long?,
)

/** A promotion of the in-house games. */
class GameActionResponse(@SerializedName("id") val id: Long?, @SerializedName("title") val title: String?, @SerializedName("gameId") val gameId: Long?)

/** Whether the game [gameId] can be played now. */
class GameWorkStatusResponse(@SerializedName("gameId") val gameId: Long?, @SerializedName("status") val status: String?)
