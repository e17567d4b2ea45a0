/*
 * Gson model pairing a sport and sub-sport with their Game2 list; each property is null when its
 * key is absent.
 */
package app.sport.response

import app.sport.model.ChampInfo
import app.sport.model.Game2
import com.google.gson.annotations.SerializedName

data class TopGamesResponse(

    @SerializedName("sport")
    val sport: ChampInfo?,
    @SerializedName("subSport")
    val subSport: ChampInfo?,
    @SerializedName("games")
    val games: List<Game2>?

)
