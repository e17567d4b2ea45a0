/*
 * Declares the Retrofit endpoints for the in-house games: bonuses, the user's favourite games, and
 * the games list with its promotions and work statuses. Each suspend method makes one HTTP call.
 * Most answers come wrapped in BaseResponse, but getFavoriteGames, getGamesPreview and
 * getGamesByIds return their bodies bare. Bonus and favourite calls need a token; the list calls
 * take a nullable one.
 */
package org.melvorix.core.data

import favorites.FavoriteRequest
import favorites.FavoriteResponse
import com.melvorix.onexuser.domain.entity.onexgame.OneXGamesPreviewResponse
import requests.ClearFavoritesRequest
import requests.FavoriteGameRequest
import requests.GamesByIdsRequest
import responses.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The in-house games' bonuses. */
interface GamesApi {
    /** Makes a bonus of [bonusType] (with [freeBetSum] for a free bet) on the game [gameId]. */
    @GET("/Games/Bonus/Id")
    suspend fun getBonusId(
        @Header("Authorization") token: String,
        @Query("gameId") gameId: Long,
        @Query("bonusType") bonusType: Int,
        @Query("freeBetSum") freeBetSum: Int?,
    ): BaseResponse<BonusIdResponse>

    /** The user's bonuses on the games [gameIds]. */
    @GET("/Games/Bonuses")
    suspend fun getBonuses(@Header("Authorization") token: String, @Query("gameId") gameIds: List<Long>): BaseResponse<List<GameBonusResponse>>
}

/** The user's favourite in-house games. */
interface FavoritesApi {
    /**
     * The language goes in the lng query, and the favourites come wrapped in BaseResponse.
     */
    @GET("/Games/Favorites")
    suspend fun getFavorites(@Header("Authorization") token: String, @Query("lng") language: String): BaseResponse<FavoriteResponse>

    /**
     * This answer comes unwrapped, so there is no BaseResponse to extract a value or an error
     * from.
     */
    @POST("/Games/Favorites/List")
    suspend fun getFavoriteGames(@Header("Authorization") token: String, @Body request: FavoriteRequest): FavoriteResponse

    /**
     * Add and Remove both take a FavoriteGameRequest and answer with the favourites in
     * BaseResponse.
     */
    @POST("/Games/Favorites/Add")
    suspend fun addFavorite(@Header("Authorization") token: String, @Body request: FavoriteGameRequest): BaseResponse<FavoriteResponse>

    @POST("/Games/Favorites/Remove")
    suspend fun removeFavorite(@Header("Authorization") token: String, @Body request: FavoriteGameRequest): BaseResponse<FavoriteResponse>

    /**
     * Sends a ClearFavoritesRequest body rather than a single game.
     */
    @POST("/Games/Favorites/Clear")
    suspend fun clearFavorites(@Header("Authorization") token: String, @Body request: ClearFavoritesRequest): BaseResponse<FavoriteResponse>
}

/** The in-house games list, its promotions and the games' work statuses. */
interface OneXGamesApi {
    /**
     * A null token adds no Authorization header, because Retrofit skips null header values.
     */
    @GET("/Games/Preview")
    suspend fun getGamesPreview(
        @Header("Authorization") token: String?,
        @Query("ref") refId: Int,
        @Query("lng") language: String,
        @Query("source") source: Int,
        @Query("group") groupId: Int,
        @Query("country") countryId: Int,
    ): OneXGamesPreviewResponse

    @POST("/Games/ByIds")
    suspend fun getGamesByIds(@Header("Authorization") token: String?, @Body request: GamesByIdsRequest): OneXGamesPreviewResponse

    /**
     * Sends no token at all. Retrofit writes the list as one gameId parameter per id.
     */
    @GET("/Games/WorkStatus")
    suspend fun getGamesWorkStatus(
        @Query("gameId") gameIds: List<Long>,
        @Query("ref") refId: Int,
        @Query("lng") language: String,
        @Query("source") source: Int,
        @Query("group") groupId: Int,
    ): BaseResponse<List<GameWorkStatusResponse>>

    /**
     * The token may be null here as well, and the promotions come as a list inside BaseResponse.
     */
    @GET("/Games/Actions")
    suspend fun getGamesActions(
        @Header("Authorization") token: String?,
        @Query("ref") refId: Int,
        @Query("lng") language: String,
        @Query("source") source: Int,
        @Query("group") groupId: Int,
    ): BaseResponse<List<GameActionResponse>>
}
