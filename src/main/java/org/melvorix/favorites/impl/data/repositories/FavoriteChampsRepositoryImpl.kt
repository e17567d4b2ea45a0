/*
 * Sends favorite-championship adds and deletes to the remote data source inside
 * tokenRefresher.runWithToken, which supplies the token that the private helpers pass on. Cyber
 * calls carry the caller's subSportId, and sport calls send 0L. Remote failures are caught and
 * logged, not thrown. Deleting one championship also removes its id from the local data source
 * whatever the remote result, while adding and clearing all touch only the remote side.
 */
package org.melvorix.favorites.impl.data.repositories

import com.melvorix.onexuser.domain.managers.TokenRefresher
import datasource.FavoriteChampsRemoteDataSource
import domain.FavoriteChampsRepository
import logging.ErrorLogger
import org.melvorix.favorites.core.data.datasource.sync.FavoriteLocalDataSource
import request.AddChampRequest
import request.DeleteChampRequest

class FavoriteChampsRepositoryImpl(
    private val favoriteChampsRemoteDataSource: FavoriteChampsRemoteDataSource,
    private val favoriteLocalDataSource: FavoriteLocalDataSource,
    private val tokenRefresher: TokenRefresher,
) : FavoriteChampsRepository {
    override suspend fun deleteCyberChamp(champId: Long, subSportId: Long) {
        val request = DeleteChampRequest(
            id = champId,
            subSportId = subSportId
        )
        tokenRefresher.runWithToken {
            deleteChamp(
                token = it,
                deleteChampRequest = request
            )
        }
    }

    /**
     * Sport championships send 0L as subSportId, so this builds the same request as
     * deleteCyberChamp(champId, 0).
     */
    override suspend fun deleteSportChamp(champId: Long) {
        val request = DeleteChampRequest(
            id = champId,
            subSportId = 0L
        )

        tokenRefresher.runWithToken {
            deleteChamp(
                token = it,
                deleteChampRequest = request
            )
        }
    }

    override suspend fun addRealCyberChamp(champId: Long, subSportId: Long) {
        val request = AddChampRequest(
            id = champId,
            subSportId = subSportId
        )
        tokenRefresher.runWithToken {
            addChamp(token = it, addChampRequest = request)
        }
    }

    override suspend fun addSportChamp(champId: Long) {
        val request = AddChampRequest(
            id = champId,
            subSportId = 0L
        )

        tokenRefresher.runWithToken {
            addChamp(token = it, addChampRequest = request)
        }
    }

    /**
     * runCatching wraps runWithToken itself here, so any exception it throws is logged too,
     * whereas the single add and delete methods let such exceptions propagate.
     */
    override suspend fun deleteAllChamps() {
        runCatching {
            tokenRefresher.runWithToken {
                favoriteChampsRemoteDataSource.deleteAllChamps(token = it)
            }
        }.onFailure {
            ErrorLogger.log(throwable = it)
        }
    }

    private suspend fun addChamp(token: String, addChampRequest: AddChampRequest) {
        // Because the error is caught here, a failed remote add never escapes the runWithToken
        // block, and local storage is left unchanged either way.
        runCatching {
            favoriteChampsRemoteDataSource.addChamp(
                token = token,
                addChampRequest = addChampRequest
            )
        }.onFailure {
            ErrorLogger.log(throwable = it)
        }
    }

    private suspend fun deleteChamp(token: String, deleteChampRequest: DeleteChampRequest) {
        runCatching {
            favoriteChampsRemoteDataSource.deleteChamp(token, deleteChampRequest)
        }.onFailure {
            // The id is removed locally in both branches, so id 42 leaves the local list even when
            // the server call for it threw.
            favoriteLocalDataSource.removeChamps(listOf(deleteChampRequest.id))
            ErrorLogger.log(throwable = it)
        }.onSuccess {
            favoriteLocalDataSource.removeChamps(listOf(deleteChampRequest.id))
        }
    }
}
