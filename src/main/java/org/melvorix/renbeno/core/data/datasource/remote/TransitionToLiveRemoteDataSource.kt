package org.melvorix.renbeno.core.data.datasource.remote

import network.ServiceGenerator
import org.melvorix.renbeno.core.data.SportsGameApi

/** Asks the back end whether a line game has moved to the live feed. */
class TransitionToLiveRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    /** The live id of line game [gameId], or null while it hasn't reached live. */
    suspend fun liveGameId(gameId: Long): Long? =
        serviceGenerator.getService(SportsGameApi::class).getTransfer(gameId).extractValue().liveGameId
}
