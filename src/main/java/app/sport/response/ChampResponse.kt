/*
 * Gson model of a sport, its sub-sport and their league list. Every property is nullable, so a key
 * missing from the JSON comes through as null and callers must check for it.
 */
package app.sport.response

import app.sport.model.ChampInfo
import com.google.gson.annotations.SerializedName

data class ChampResponse(
    @SerializedName("sport")
    val sport: ChampInfo?,
    @SerializedName("subSport")
    val subSport: ChampInfo?,
    @SerializedName("ligas")
    val ligas: List<LigaResponse>?
) {
    data class LigaResponse(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("altImage")
        val altImage: String?,
        @SerializedName("countryImage")
        val countryImage: String?,
        @SerializedName("countryId")
        val countryId: Int?,
        @SerializedName("countryName")
        val countryName: String?,
        @SerializedName("gamesCount")
        val gamesCount: Long?,
        @SerializedName("isNew")
        val new: Boolean?,
        @SerializedName("isTop")
        val top: Boolean?,
        @SerializedName("subSportId")
        val subSportId: Long?
    )
}
