/*
 * Loads the universal game model for a screen and publishes it to observers through one shared
 * stream. loadUniversalGameModel fetches the statistics using the partner, group, country and
 * language from requestParamsDataSource. It maps the response and pushes the model into the local
 * data source, and only then returns the result. saveGameModel pushes a model directly, and
 * observeGameModel exposes the same stream that both methods feed.
 */
package org.melvorix.cyber.game.universal.impl.data

import com.google.gson.Gson
import gamemapper.toUniversalGameResult
import gamemodel.UniversalGameModel
import gameresult.UniversalGameResult
import org.melvorix.cyber.game.universal.impl.data.source.CyberUniversalLocalDataSource
import org.melvorix.cyber.game.universal.impl.data.source.CyberUniversalRemoteDataSource
import org.melvorix.cyber.game.universal.impl.domain.CyberUniversalRepository
import requestparams.RequestParamsDataSource

internal class CyberUniversalRepositoryImpl(
    private val cyberUniversalLocalDataSource: CyberUniversalLocalDataSource,
    private val cyberUniversalRemoteDataSource: CyberUniversalRemoteDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val gson: Gson,
) : CyberUniversalRepository {
    override suspend fun loadUniversalGameModel(gameId: Long, sportId: Long, champId: Long): UniversalGameResult {
        val response = cyberUniversalRemoteDataSource.getUniversalGameResponse(
            gameId = gameId,
            partner = requestParamsDataSource.getPartner(),
            groupId = requestParamsDataSource.getGroupId(),
            country = requestParamsDataSource.getCountryId(),
            lng = requestParamsDataSource.getLanguage(),
            sportId = sportId,
            champId = champId,
        )
        // The mapper also gets gson and the mapping parameter. Because emitModel suspends on the
        // shared flow, the caller gets the result only after the current collectors have taken the
        // model.
        return toUniversalGameResult(response, gson, sportId, requestParamsDataSource.getMappingParam()).also {
            cyberUniversalLocalDataSource.emitModel(it.model)
        }
    }

    override suspend fun saveGameModel(model: UniversalGameModel) {
        cyberUniversalLocalDataSource.emitModel(model)
    }

    override fun observeGameModel() = cyberUniversalLocalDataSource.getModels()
}
