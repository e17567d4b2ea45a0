package com.melvorix.onexuser.domain.entity.onexgame

import com.google.gson.annotations.SerializedName
import responses.BaseResponse

/** The back end's answer with in-house games: the games, their categories and the bonus games. */
class OneXGamesPreviewResponse : BaseResponse<OneXGamesPreviewResponse.Value>() {

    /** The games list. */
    class Value(
        @SerializedName("games") private val games: List<Game>?,
        @SerializedName("categories") val categories: List<Category>?,
        @SerializedName("bonusGames") val bonusGames: List<BonusGame>?,
    ) {
        /** The games; null when the answer carries none. */
        fun getGames(): List<Game>? = games
    }

    /** One game as the back end describes it. */
    class Game(
        @SerializedName("id") val id: Long?,
        @SerializedName("name") val name: String?,
        @SerializedName("categoryIds") val categoryIds: List<Long>?,
        @SerializedName("flag") val flag: Int?,
        @SerializedName("logo") val logo: String?,
        @SerializedName("maintenance") val maintenance: Boolean?,
        @SerializedName("enabled") val enabled: Boolean?,
        @SerializedName("web") val web: Boolean?,
        @SerializedName("forceIFrame") val forceIFrame: Boolean?,
    )

    /** A category of games. */
    class Category(@SerializedName("id") val id: Long?, @SerializedName("name") val name: String?)

    /** A bonus game offered with the games. */
    class BonusGame(@SerializedName("id") val id: Long?, @SerializedName("name") val name: String?, @SerializedName("logo") val logo: String?)

    /** The badge the list shows on a game, by the back end's code. */
    enum class GameFlag(val value: Int) {
        NONE(0), NEW(1), HOT(2), BEST(3);

        companion object {
            fun fromValue(value: Int?): GameFlag = entries.firstOrNull { it.value == value } ?: NONE
        }
    }
}
