package org.galtalin.aggregator.impl.core.data.api

import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException

/** A game as the back end sends it; [imageUrl] is a path on the end point. */
data class GameResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("providerId") val providerId: Long?,
    @SerializedName("productName") val productName: String?,
    @SerializedName("partitionId") val partitionId: Long?,
    @SerializedName("categories") val categories: List<Long>?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("isNew") val isNew: Boolean?,
    @SerializedName("isPromo") val isPromo: Boolean?,
)

/** The games of an answer: under [favorites] from the legacy API, under [games] from the brands API. */
data class GamesData(
    @SerializedName("favorites") val favorites: List<GameResponse>?,
    @SerializedName("games") val games: List<GameResponse>?,
)

/** The games' list as the older API's callers read it: one list, whichever API sent it. */
data class GamesListResult(val data: List<GameResponse>?)

/** An answer with games; [success] false carries the back end's [error] and [errorCode]. */
data class GamesResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error") val error: String?,
    @SerializedName("errorCode") val errorCode: Int,
    @SerializedName("data") val data: GamesData,
) {
    /** The games, or the back end's error as a [ServerException]. */
    fun unwrap(): GamesData {
        if (!success) throw serverException(error, errorCode)
        return data
    }

    /** The games as one list, or the back end's error as a [ServerException]. */
    fun ensureSuccess(): GamesListResult = unwrap().let { GamesListResult(it.games ?: it.favorites) }
}

/** An answer with no data: whether it succeeded, or the back end's error. */
data class StatusResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error") val error: String?,
    @SerializedName("errorCode") val errorCode: Int,
) {
    /** Throws the back end's error as a [ServerException] when the request failed. */
    fun ensureSuccess() {
        if (!success) throw serverException(error, errorCode)
    }
}

/** A casino category of a partition. */
data class CategoryResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("partitionId") val partitionId: Long?,
    @SerializedName("gamesCount") val gamesCount: Int?,
    @SerializedName("promoted") val promoted: Boolean? = null,
)

data class CategoriesResponse(@SerializedName("data") val data: List<CategoryResponse>?)

/** A games' provider. */
data class ProviderResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("gamesCount") val gamesCount: Int?,
)

data class ProvidersResponse(@SerializedName("data") val data: List<ProviderResponse>?)

/** A filter of a partition's games (a feature such as "megaways") and how many games carry it. */
data class FilterResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("gamesCount") val gamesCount: Int?,
)

data class FiltersResponse(@SerializedName("data") val data: List<FilterResponse>?)

/** Adds or removes game [gameId] as a favourite of category [categoryId]. */
data class FavoriteRequest(
    @SerializedName("gameId") val gameId: Long,
    @SerializedName("categoryId") val categoryId: Int,
    @SerializedName("brands") val brands: Boolean,
)

/** Clears the favourites of [source] (see FavoriteClearSourceRequest). */
data class ClearFavoritesRequest(
    @SerializedName("source") val source: Int,
    @SerializedName("categoryId") val categoryId: Int,
    @SerializedName("brands") val brands: Boolean,
)

private fun serverException(message: String?, code: Int): ServerException =
    ServerException(message.orEmpty(), ErrorsCode.entries.firstOrNull { it.errorCode == code } ?: ErrorsCode.BadRequest)
