/*
 * Fetches the favorite games list, building the request from the language and ref id held by the
 * request parameters data source.
 */
package org.melvorix.core.data

import favorites.FavoriteRequest
import favorites.FavoriteResponse

internal suspend fun getFavoriteGameList(impl: GamesRepositoryImpl, token: String): FavoriteResponse {
    val favoritesApi = impl.favoritesApiProvider.invoke()
    val request = FavoriteRequest(impl.requestParamsDataSource.getLanguage(), impl.requestParamsDataSource.getRefId())
    return favoritesApi.getFavoriteGames(token, request)
}
