/*
 * Moves the line-to-live lookup onto the IO dispatcher; the caller suspends until the remote
 * source answers with the live id, or with null while the game is not live yet.
 */
package org.melvorix.renbeno.core.data.repositories

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import org.melvorix.renbeno.core.data.datasource.remote.TransitionToLiveRemoteDataSource
import repository.TransitionToLiveRepository

/** Asks [remoteDataSource], off the main thread, for a line game's live id. */
class TransitionToLiveRepositoryImpl(
    private val remoteDataSource: TransitionToLiveRemoteDataSource,
    private val coroutineDispatchers: CoroutineDispatchers,
) : TransitionToLiveRepository {
    override suspend fun liveGameId(gameId: Long): Long? =
        withContext(coroutineDispatchers.io()) { remoteDataSource.liveGameId(gameId) }
}
