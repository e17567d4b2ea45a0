/*
 * Gson model of one top championship entry, combining a League, its sport and sub-sport, a game
 * count and both image models.
 */
package app.sport.response

import app.sport.model.ChampInfo
import app.sport.model.League
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys liga, imgCyberSport and imgCyberChamp map onto differently named properties, and a
 * missing key yields null.
 */
data class TopChampResponse(
    @SerializedName("liga")
    val league: League?,
    @SerializedName("countryId")
    val countryId: Int?,
    @SerializedName("sport")
    val sport: ChampInfo?,
    @SerializedName("subSport")
    val subSport: ChampInfo?,
    @SerializedName("gamesCount")
    val gamesCount: Int?,
    @SerializedName("imgCyberSport")
    val imageCyberSport: ImageCyberSportResponse?,
    @SerializedName("imgCyberChamp")
    val imageCyberChamp: ImageCyberChampResponse?
)
