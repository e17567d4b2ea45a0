package forecastdata

import com.google.gson.annotations.SerializedName
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The statistic back end's forecast of a game. */
interface ForecastApi {
    @GET("statisticGame/v1/forecast")
    suspend fun getForecast(@Query("gameId") gameId: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): ForecastResponse
}

/**
 * A game's forecast from both teams' finished games before it: the chances, in percent, of the first team's win,
 * a draw and the second team's win; [games] is how many games they rest on (0: no forecast).
 */
data class ForecastResponse(
    @SerializedName("team1") val team1: String,
    @SerializedName("team2") val team2: String,
    @SerializedName("games") val games: Int,
    @SerializedName("win1") val win1: Int,
    @SerializedName("draw") val draw: Int,
    @SerializedName("win2") val win2: Int,
)

/** Loads games' forecasts through the app's Retrofit services. */
class ForecastDataSource(private val serviceGenerator: ServiceGenerator) {
    suspend fun getForecast(gameId: String, params: Map<String, Any>): ForecastResponse =
        serviceGenerator.getService(ForecastApi::class).getForecast(gameId, params)
}
