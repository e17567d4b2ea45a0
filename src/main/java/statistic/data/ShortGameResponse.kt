package statistic.data

import com.google.gson.annotations.SerializedName

/** The statistic back end's short game: start (seconds), status flags, sport, both teams and the score. */
data class ShortGameResponse(
    @SerializedName("id") val id: String,
    @SerializedName("dateStart") val dateStart: Long,
    @SerializedName("finished") val isFinished: Boolean,
    @SerializedName("live") val isLive: Boolean,
    @SerializedName("subStatusId") val subStatusId: Int?,
    @SerializedName("subSportId") val subSportId: Long,
    @SerializedName("sportId") val sportId: Long,
    @SerializedName("sportName") val sportName: String,
    @SerializedName("team1") val team1: TeamResponse,
    @SerializedName("team2") val team2: TeamResponse,
    @SerializedName("score1") val score1: Int,
    @SerializedName("score2") val score2: Int,
    @SerializedName("hasPeriod") val hasPeriod: Boolean,
    @SerializedName("score") val score: String,
)

/** A team (or a doubles team's player) of the statistic back end. */
data class TeamResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("image") val imageUrl: String,
    @SerializedName("players") val players: List<TeamResponse>,
)
