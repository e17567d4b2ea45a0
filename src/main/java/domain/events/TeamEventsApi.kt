package domain.events

import app.sport.response.TopGamesResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The back end's games of one team in a feed (`live` or `line`), a sport's entry each. */
interface TeamEventsApi {
    @GET("teamEvents/v1/{feed}/games")
    suspend fun getGames(
        @Path("feed") feed: String,
        @Query("teamId") teamId: Long,
        @Query("cutCoef") cutCoef: Boolean,
        @Query("coefView") coefView: Int,
        @Query("userId") userId: Long,
        @Query("countryId") countryId: Int,
        @Query("sports") sportIds: String,
    ): List<TopGamesResponse>
}
