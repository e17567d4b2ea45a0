package gameeventsdata

import com.google.gson.annotations.SerializedName
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The statistic back end's events of a game. */
interface GameEventsApi {
    /** Game [gameId]'s goals and cards in the order they happened. */
    @GET("statisticGame/v1/gameEvents")
    suspend fun getGameEvents(@Query("gameId") gameId: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): List<GameEventResponse>
}

/** One event of a game: its kind (goal, card), the player and the name of the player's team. */
data class GameEventResponse(
    @SerializedName("kind") val kind: String,
    @SerializedName("player") val player: String,
    @SerializedName("team") val team: String,
)

/** Loads games' events through the app's Retrofit services. */
class GameEventsDataSource(private val serviceGenerator: ServiceGenerator) {
    suspend fun getGameEvents(gameId: String, params: Map<String, Any>): List<GameEventResponse> =
        serviceGenerator.getService(GameEventsApi::class).getGameEvents(gameId, params)
}
