package app.sport.model

import com.google.gson.annotations.SerializedName

/** A game of a feed answer: its championship, teams, start and score. */
data class Game2(
    @SerializedName("id") val id: Long?,
    @SerializedName("champId") val champId: Long?,
    @SerializedName("champName") val champName: String?,
    @SerializedName("team1") val team1: String?,
    @SerializedName("team2") val team2: String?,
    @SerializedName("timeStart") val timeStart: Long?,
    @SerializedName("score") val score: String?,
)
