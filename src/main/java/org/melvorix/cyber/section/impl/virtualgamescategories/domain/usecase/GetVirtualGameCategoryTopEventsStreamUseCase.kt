package org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase

import feedkind.FeedKindMapper
import gamemappers.ChampGameMapper
import gamemodels.ChampGameModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.cyber.section.api.domain.entity.toRequestValue
import org.melvorix.cyber.section.impl.feed.data.source.ChampGamesRemoteDataSource
import org.melvorix.cyber.section.impl.feed.data.source.ChampsRemoteDataSource
import requestparams.RequestParamsDataSource

/**
 * The [kind] feed's games of section [source] in the sports [eventsIds]: the championships of those
 * sports, then their games. No championship, no games.
 */
class GetVirtualGameCategoryTopEventsStreamUseCase(
    private val champsRemoteDataSource: ChampsRemoteDataSource,
    private val champGamesRemoteDataSource: ChampGamesRemoteDataSource,
    private val requestParams: RequestParamsDataSource,
) {
    operator fun invoke(kind: FeedKind, eventsIds: List<Long>, source: CyberGamesPage): Flow<List<ChampGameModel>> = flow {
        val feed = FeedKindMapper.map(kind)
        val champIds = champsRemoteDataSource.getChamps(feed, source.toRequestValue(), requestParams.getRequestParams())
            .filter { it.sport?.id in eventsIds }
            .flatMap { sport -> sport.ligas.orEmpty().mapNotNull { it.id } }
        emit(if (champIds.isEmpty()) emptyList() else loadGames(kind, champIds))
    }

    /** The [kind] feed's games of championships [champIds], as the back end has them now. */
    suspend fun loadGames(kind: FeedKind, champIds: List<Long>): List<ChampGameModel> =
        champGamesRemoteDataSource.getGames(FeedKindMapper.map(kind), requestParams.getRequestParams() + ("champs" to champIds.joinToString(",")))
            .flatMap(ChampGameMapper::map)
}
