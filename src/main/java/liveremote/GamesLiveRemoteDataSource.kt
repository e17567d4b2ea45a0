package liveremote

import com.google.gson.annotations.SerializedName
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The back end's live games of a special event. */
interface GamesLiveApi {
    /** The legacy feed: the event's live games grouped by championship. */
    @GET("specialEvents/v1/liveGames")
    suspend fun getGamesLiveLegacy(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): LegacyGamesLiveResponse

    /** The new feed: the event's live games grouped by sport. */
    @GET("specialEvents/v2/liveGames")
    suspend fun getGamesLive(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): GamesLiveResponse
}

/** One live game as the back end sends it. */
data class GameResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("sportId") val sportId: Long?,
    @SerializedName("team1") val team1: String?,
    @SerializedName("team2") val team2: String?,
    @SerializedName("score") val score: String?,
    @SerializedName("champName") val champName: String? = null,
)

/** The legacy answer: championships, each with its games (null when it has none). */
data class LegacyGamesLiveResponse(@SerializedName("data") val data: List<Champ>) {
    data class Champ(@SerializedName("name") val name: String?, @SerializedName("games") val games: List<GameResponse>?)
}

/** The new answer: sports, each with its games (each game naming its championship). */
data class GamesLiveResponse(@SerializedName("value") val value: List<Sport>) {
    data class Sport(@SerializedName("sportId") val sportId: Long?, @SerializedName("games") val games: List<GameResponse>?)
}

/** Loads a special event's live games from the back end. */
class GamesLiveRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    private val api get() = serviceGenerator.getService(GamesLiveApi::class)

    suspend fun getGamesLiveWithParams(params: Map<String, Any>): LegacyGamesLiveResponse = api.getGamesLiveLegacy(params)

    suspend fun getGamesLive(params: Map<String, Any>): GamesLiveResponse = api.getGamesLive(params)
}
