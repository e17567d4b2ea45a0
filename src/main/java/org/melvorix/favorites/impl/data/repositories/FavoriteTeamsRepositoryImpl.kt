/*
 * Adds and removes favorite teams on the server, running each call inside
 * tokenRefresher.withToken, which passes a token string to the block. Cyber teams send their
 * subSportId in the request, and sport teams send 0. Remote failures are caught and logged rather
 * than thrown, and deletes also remove the team from favoriteLocalDataSource.
 */
package org.melvorix.favorites.impl.data.repositories

import logging.ErrorLogger
import TT.FavoriteTeamsRemoteDataSource
import UT.FavoriteTeamRequest
import com.melvorix.onexuser.domain.managers.TokenRefresher
import fU.FavoriteTeamsRepository
import org.melvorix.favorites.core.data.datasource.sync.FavoriteLocalDataSource

class FavoriteTeamsRepositoryImpl(
    private val favoriteTeamsRemoteDataSource: FavoriteTeamsRemoteDataSource,
    private val favoriteLocalDataSource: FavoriteLocalDataSource,
    private val tokenRefresher: TokenRefresher
) : FavoriteTeamsRepository {
    override suspend fun deleteCyberTeam(teamId: Long, subSportId: Long) {
        val request = FavoriteTeamRequest(teamId, subSportId)
        tokenRefresher.withToken {
            deleteChamp(it, request)
        }
    }

    override suspend fun addCyberTeam(teamId: Long, subSportId: Long) {
        val request = FavoriteTeamRequest(teamId, subSportId)
        tokenRefresher.withToken {
            addTeam(it, request)
        }
    }

    /**
     * Here the try wraps withToken itself, so any throwable from the token step is also logged
     * instead of thrown, and the local store is not touched.
     */
    override suspend fun deleteAllTeams() {
        try {
            tokenRefresher.withToken {
                favoriteTeamsRemoteDataSource.deleteAll(it)
            }
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
    }

    override suspend fun deleteSportTeam(teamId: Long) {
        val request = FavoriteTeamRequest(teamId, 0)
        tokenRefresher.withToken {
            deleteChamp(it, request)
        }
    }

    override suspend fun addSportTeam(teamId: Long) {
        val request = FavoriteTeamRequest(teamId, 0)
        tokenRefresher.withToken {
            addTeam(it, request)
        }
    }

    /**
     * A failed add is only logged, so callers cannot tell whether the server accepted the team.
     */
    private suspend fun addTeam(token: String, request: FavoriteTeamRequest) {
        try {
            favoriteTeamsRemoteDataSource.add(token, request)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
    }

    // The team is removed locally whether or not the remote call succeeded.
    private suspend fun deleteChamp(token: String, request: FavoriteTeamRequest) {
        try {
            favoriteTeamsRemoteDataSource.delete(token, request)
        } catch (e: Throwable) {
            // Removing the team before logging and the early return means deleteTeams runs once on
            // each path.
            favoriteLocalDataSource.deleteTeams(listOf(request.teamId))
            ErrorLogger.log(e)
            return
        }
        favoriteLocalDataSource.deleteTeams(listOf(request.teamId))
    }
}
