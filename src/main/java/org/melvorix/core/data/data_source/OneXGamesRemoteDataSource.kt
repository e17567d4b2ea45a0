package org.melvorix.core.data.data_source

import network.ServiceGenerator
import org.melvorix.core.data.GameWorkStatusResponse
import org.melvorix.core.data.OneXGamesApi
import requests.GamesByIdsRequest

/** Asks the back end for the in-house games list, games by id, their work statuses and promotions. */
class OneXGamesRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    private fun api() = serviceGenerator.getService(OneXGamesApi::class)

    suspend fun getGamesPreview(token: String?, refId: Int, language: String, source: Int, groupId: Int, countryId: Int) =
        api().getGamesPreview(token, refId, language, source, groupId, countryId)

    suspend fun getGamesByIds(token: String?, request: GamesByIdsRequest) = api().getGamesByIds(token, request)

    /** The statuses of [gameIds]; fails with the back end's error. */
    suspend fun getGamesWorkStatus(gameIds: List<Long>, refId: Int, language: String, source: Int, groupId: Int): List<GameWorkStatusResponse> =
        api().getGamesWorkStatus(gameIds, refId, language, source, groupId).extractValue()

    suspend fun getGamesActions(token: String?, refId: Int, language: String, source: Int, groupId: Int) =
        api().getGamesActions(token, refId, language, source, groupId)
}
