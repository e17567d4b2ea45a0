package gameresponse

import com.google.gson.annotations.SerializedName

/** The game part of a cyber game's statistic answer (every field absent in an empty answer). */
class GameStatistic(
    @SerializedName("gameId") val gameId: Long?,
    @SerializedName("sportId") val sportId: Long?,
    @SerializedName("subSportId") val subSportId: Long?,
    @SerializedName("champId") val champId: Long?,
    @SerializedName("champName") val champName: String?,
    @SerializedName("team1") val teamOne: String?,
    @SerializedName("team2") val teamTwo: String?,
    @SerializedName("score1") val scoreOne: Int?,
    @SerializedName("score2") val scoreTwo: Int?,
    @SerializedName("live") val live: Boolean?,
    @SerializedName("playerCards") val playerCards: List<String>?,
    @SerializedName("dealerCards") val dealerCards: List<String>?,
)
