package games

import com.google.gson.annotations.SerializedName

/** A game of the line or live as the back end sends it: its id, teams, start and coefficient. */
data class GameCoefResponse(
    @SerializedName("gameId") val gameId: Long,
    @SerializedName("teamOne") val teamOne: String,
    @SerializedName("teamTwo") val teamTwo: String,
    @SerializedName("timeStart") val timeStart: Long,
    @SerializedName("coef") val coef: Double,
)
