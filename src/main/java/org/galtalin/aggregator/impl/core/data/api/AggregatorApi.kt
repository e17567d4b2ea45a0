/*
 * Declares the casino back end's calls as Retrofit suspend functions that return the parsed answer
 * types. Reads are GET requests, and a null query value is left out of the URL. Favourite changes
 * are POST requests with a JSON body. Only the calls bound to a user take the Authorization
 * header; categories, providers and filters need just a partition and a language.
 */
package org.galtalin.aggregator.impl.core.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The back end's casino service: games (by partition, category, providers, filters, ids or a
 * search text), recommendations, categories, providers and the user's favourite games. [brands]
 * picks the brands API, whose answers carry the games under `games` instead of `favorites`.
 */
interface AggregatorApi {

    /**
     * Category, provider, id and filter lists each travel as one comma-joined string. skip and
     * limit page the results, and the site id is sent under the name whence.
     */
    @GET("Aggregator/Games")
    suspend fun getGames(
        @Header("Authorization") token: String,
        @Query("brands") brands: Boolean,
        @Query("partitionId") partitionId: Long?,
        @Query("categoryId") categoryIds: String?,
        @Query("providerId") providerIds: String?,
        @Query("ids") ids: String?,
        @Query("filters") filters: String?,
        @Query("filterType") filterType: String?,
        @Query("search") search: String?,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("test") test: Boolean,
        @Query("whence") siteId: Int,
        @Query("lng") lng: String,
        @Query("group") groupId: Int,
        @Query("country") country: Int,
    ): GamesResponse

    /**
     * A null partitionId leaves the parameter out of the request.
     */
    @GET("Aggregator/Games/Recommended")
    suspend fun getRecommendedGames(
        @Header("Authorization") token: String,
        @Query("brands") brands: Boolean,
        @Query("partitionId") partitionId: Long?,
        @Query("limit") limit: Int,
        @Query("lng") lng: String,
    ): GamesResponse

    @GET("Aggregator/Categories")
    suspend fun getCategories(
        @Query("partitionId") partitionId: Long?,
        @Query("lng") lng: String,
    ): CategoriesResponse

    @GET("Aggregator/Providers")
    suspend fun getProviders(
        @Query("partitionId") partitionId: Long?,
        @Query("lng") lng: String,
    ): ProvidersResponse

    @GET("Aggregator/Filters")
    suspend fun getFilters(
        @Query("partitionId") partitionId: Long?,
        @Query("lng") lng: String,
    ): FiltersResponse

    /**
     * Both flavours answer with the same GamesResponse. The games sit under favorites or under
     * games, depending on brands.
     */
    @GET("Aggregator/Favorites")
    suspend fun getFavorites(
        @Header("Authorization") token: String,
        @Query("brands") brands: Boolean,
        @Query("lng") lng: String,
    ): GamesResponse

    /**
     * The add, remove and clear calls answer only with a status, which the caller checks with
     * StatusResponse.ensureSuccess.
     */
    @POST("Aggregator/Favorites/Add")
    suspend fun addFavorite(@Header("Authorization") token: String, @Body request: FavoriteRequest): StatusResponse

    @POST("Aggregator/Favorites/Remove")
    suspend fun removeFavorite(@Header("Authorization") token: String, @Body request: FavoriteRequest): StatusResponse

    @POST("Aggregator/Favorites/Clear")
    suspend fun clearFavorites(@Header("Authorization") token: String, @Body request: ClearFavoritesRequest): StatusResponse
}
