/*
 * Wraps AggregatorApi so the casino's repositories can call the back end with plain values. Game
 * queries funnel into the private games function. It turns lists into comma-joined strings and
 * turns empty or zero values into nulls that Retrofit leaves out. Those queries return the raw
 * GamesResponse for the caller to unwrap. Favourite changes check the status answer themselves and
 * throw on failure. Categories, providers and filters come back as lists, empty when the answer
 * has no data. The named legacy and brands variants differ only in the flag and defaults they fix.
 */
package org.galtalin.aggregator.impl.core.data.datasources

import network.ServiceGenerator
import org.galtalin.aggregator.impl.core.data.api.AggregatorApi
import org.galtalin.aggregator.impl.core.data.api.CategoryResponse
import org.galtalin.aggregator.impl.core.data.api.ClearFavoritesRequest
import org.galtalin.aggregator.impl.core.data.api.FavoriteRequest
import org.galtalin.aggregator.impl.core.data.api.GamesResponse
import org.galtalin.aggregator.impl.core.data.api.ProviderResponse
import org.galtalin.aggregator.impl.favorite.data.models.FavoriteClearSourceRequest

/**
 * The casino's requests to the back end through [AggregatorApi]. The "Brands" and "V4" forms go
 * to the brands API, the plain and "V3" forms to the legacy one. Changes of the favourites throw
 * the back end's refusal as a ServerException.
 */
class AggregatorRemoteDataSource(private val serviceGenerator: ServiceGenerator) {

    /**
     * A computed property: every call asks serviceGenerator for the service anew, so this class
     * holds no AggregatorApi instance of its own.
     */
    private val api: AggregatorApi get() = serviceGenerator.getService(AggregatorApi::class)

    /**
     * The brands flag goes in the JSON body, not the query, and subcategoryId fills the body's
     * categoryId. ensureSuccess throws a ServerException built from the answer's error when
     * success is false, so a normal return means the back end accepted the change.
     */
    suspend fun addFavorite(token: String, gameId: Long, brandsApi: Boolean, subcategoryId: Int) =
        api.addFavorite(token, FavoriteRequest(gameId, subcategoryId, brandsApi)).ensureSuccess()

    /**
     * Legacy and brands forms of the same call, differing only in the brands flag passed on.
     */
    suspend fun addFavorite(token: String, gameId: Long, subcategoryId: Int) =
        addFavorite(token, gameId, false, subcategoryId)

    suspend fun addFavoriteBrands(token: String, gameId: Long, subcategoryId: Int) =
        addFavorite(token, gameId, true, subcategoryId)

    suspend fun removeFavorite(token: String, gameId: Long, brandsApi: Boolean, subcategoryId: Int) =
        api.removeFavorite(token, FavoriteRequest(gameId, subcategoryId, brandsApi)).ensureSuccess()

    suspend fun removeFavoriteV3(token: String, gameId: Long, categoryId: Int) =
        removeFavorite(token, gameId, false, categoryId)

    suspend fun removeFavoriteV4(token: String, gameId: Long, categoryId: Int) =
        removeFavorite(token, gameId, true, categoryId)

    /**
     * The source is sent as its Int value.
     */
    suspend fun clearFavorites(token: String, source: FavoriteClearSourceRequest, brandsApi: Boolean, subcategoryId: Int) =
        api.clearFavorites(token, ClearFavoritesRequest(source.value, subcategoryId, brandsApi)).ensureSuccess()

    suspend fun clearFavorites(token: String, source: FavoriteClearSourceRequest, subcategoryId: Int) =
        clearFavorites(token, source, false, subcategoryId)

    suspend fun clearFavoritesBrands(token: String, source: FavoriteClearSourceRequest, subcategoryId: Int) =
        clearFavorites(token, source, true, subcategoryId)

    /**
     * lng is a non-null String, so the request carries lng with an empty value rather than leaving
     * it out.
     */
    suspend fun getFavoriteGames(token: String, brandsApi: Boolean): GamesResponse =
        api.getFavorites(token, brandsApi, "")

    /**
     * Reads only the lng entry of params. A missing one becomes an empty string, and every other
     * entry is ignored.
     */
    suspend fun getFavorites(token: String, params: Map<String, Any>): GamesResponse =
        api.getFavorites(token, false, params["lng"]?.toString().orEmpty())

    suspend fun getFavoritesBrands(token: String): GamesResponse = api.getFavorites(token, true, "")

    suspend fun getFavoritesV3(token: String, lang: String): GamesResponse = api.getFavorites(token, false, lang)

    suspend fun getFavoritesV4(token: String): GamesResponse = api.getFavorites(token, true, "")

    /**
     * Unlike in games, partitionId passes through unchanged, so a partition of 0 is sent as
     * partitionId=0 instead of being left out.
     */
    suspend fun getRecommendedGames(token: String, partitionId: Long, limit: Int): GamesResponse =
        api.getRecommendedGames(token, false, partitionId, limit, "")

    /**
     * A null partitionId drops the parameter, so the recommendations are not narrowed to a
     * partition.
     */
    suspend fun getRecommendedGames(count: Int, token: String, lang: String): GamesResponse =
        api.getRecommendedGames(token, false, null, count, lang)

    suspend fun getRecommendedGamesByPartition(count: Int, token: String, lang: String, partitionId: Long): GamesResponse =
        api.getRecommendedGames(token, false, partitionId, count, lang)

    /**
     * The filters are joined in list order: listOf("megaways", "new") becomes
     * filters=megaways,new. An empty list leaves filters out.
     */
    suspend fun getGamesByFilters(
        partitionId: Long, filtersList: List<String>, limit: Int, test: Boolean, siteId: Int, filterType: String,
        lng: String, groupId: Int, country: Int, token: String,
    ): GamesResponse = games(false, token, partitionId = partitionId, filters = filtersList, filterType = filterType,
        limit = limit, test = test, siteId = siteId, lng = lng, groupId = groupId, country = country)

    suspend fun getGamesByFiltersBrands(
        partitionId: Long, filtersList: List<String>, limit: Int, test: Boolean, siteId: Int, filterType: String,
        lng: String, groupId: Int, country: Int, token: String,
    ): GamesResponse = games(true, token, partitionId = partitionId, filters = filtersList, filterType = filterType,
        limit = limit, test = test, siteId = siteId, lng = lng, groupId = groupId, country = country)

    /**
     * The limit equals the number of ids asked for. For example, setOf(5, 9, 12) sends ids=5,9,12
     * with limit=3, while an empty set sends no ids and limit=0.
     */
    suspend fun getGamesByIds(
        gamesId: Set<Long>, test: Boolean, siteId: Int, lng: String, groupId: Int, country: Int, token: String,
    ): GamesResponse = games(false, token, ids = gamesId, limit = gamesId.size, test = test, siteId = siteId,
        lng = lng, groupId = groupId, country = country)

    suspend fun getGamesByIdsBrands(
        gamesId: Set<Long>, test: Boolean, siteId: Int, lng: String, groupId: Int, country: Int, token: String,
    ): GamesResponse = games(true, token, ids = gamesId, limit = gamesId.size, test = test, siteId = siteId,
        lng = lng, groupId = groupId, country = country)

    /**
     * The one category becomes a one-item list, so category 42 is sent as categoryId=42. No
     * partition is given, so partitionId is left out.
     */
    suspend fun getGamesForCategory(
        categoryId: Long, limit: Int, test: Boolean, siteId: Int, lng: String, groupId: Int, country: Int, token: String,
    ): GamesResponse = games(false, token, categories = listOf(categoryId.toString()), limit = limit, test = test,
        siteId = siteId, lng = lng, groupId = groupId, country = country)

    /**
     * Games of the brands API by partition, [categories] and [providers], narrowed by [filterType]
     * and [searchText] (both ignored when empty), [skip] games in, [limit] at most.
     */
    suspend fun getGamesForCategoryBrands(
        partitionId: Long, partnerId: Int?, filterType: String, categories: List<String>, providers: List<String>,
        searchText: String, siteId: Int, onlyNew: Boolean, lng: String, groupId: Int, country: Int, skip: Int,
        limit: Int, test: Boolean, token: String,
    ): GamesResponse = games(true, token, partitionId = partitionId, categories = categories, providers = providers,
        filters = if (onlyNew) listOf(FILTER_NEW) else emptyList(), filterType = filterType, search = searchText,
        skip = skip, limit = limit, test = test, siteId = siteId, lng = lng, groupId = groupId, country = country)

    /** Games whose name holds [query], in partition [partitionId] (all when NOT_SET's 0). */
    suspend fun searchGames(query: String, partitionId: Long, limit: Int, lng: String, token: String): GamesResponse =
        games(false, token, partitionId = partitionId, search = query, limit = limit, lng = lng)

    /**
     * A partition of 0 or below becomes null and is omitted, and an answer whose data is null
     * gives an empty list. The providers and filters below follow the same rules.
     */
    suspend fun getCategories(partitionId: Long, lng: String): List<CategoryResponse> =
        api.getCategories(partitionId.takeIf { it > 0 }, lng).data.orEmpty()

    suspend fun getProviders(partitionId: Long, lng: String): List<ProviderResponse> =
        api.getProviders(partitionId.takeIf { it > 0 }, lng).data.orEmpty()

    suspend fun getFilters(partitionId: Long, lng: String): List<org.galtalin.aggregator.impl.core.data.api.FilterResponse> =
        api.getFilters(partitionId.takeIf { it > 0 }, lng).data.orEmpty()

    /**
     * Gathers every games query into one request. Each list is comma-joined and, when empty, sent
     * as null so Retrofit drops the parameter. Partition ids of 0 or below and empty filterType or
     * search strings are dropped the same way. skip, limit, test, siteId, lng, groupId and country
     * are always sent, zero or empty included. For example, categories listOf("3", "7") with
     * partition 0 sends categoryId=3,7 and no partitionId.
     */
    private suspend fun games(
        brands: Boolean,
        token: String,
        partitionId: Long = 0,
        categories: List<String> = emptyList(),
        providers: List<String> = emptyList(),
        ids: Set<Long> = emptySet(),
        filters: List<String> = emptyList(),
        filterType: String = "",
        search: String = "",
        skip: Int = 0,
        limit: Int,
        test: Boolean = false,
        siteId: Int = 0,
        lng: String = "",
        groupId: Int = 0,
        country: Int = 0,
    ): GamesResponse = api.getGames(
        token = token,
        brands = brands,
        partitionId = partitionId.takeIf { it > 0 },
        categoryIds = categories.joinToString(",").ifEmpty { null },
        providerIds = providers.joinToString(",").ifEmpty { null },
        ids = ids.joinToString(",").ifEmpty { null },
        filters = filters.joinToString(",").ifEmpty { null },
        filterType = filterType.ifEmpty { null },
        search = search.ifEmpty { null },
        skip = skip,
        limit = limit,
        test = test,
        siteId = siteId,
        lng = lng,
        groupId = groupId,
        country = country,
    )

    private companion object {
        // Sent as the only filter when getGamesForCategoryBrands is asked for new games only.
        const val FILTER_NEW = "new"
    }
}
