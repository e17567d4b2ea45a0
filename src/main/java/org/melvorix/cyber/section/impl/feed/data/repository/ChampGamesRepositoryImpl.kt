/*
 * Builds a stream of champ game lists. Request parameters are assembled once. The local event flow
 * for the feed kind then drives remote fetches through repeatableFlowRetry, whose retry mode also
 * comes from the feed kind.
 */
package org.melvorix.cyber.section.impl.feed.data.repository

import com.melvorix.onexuser.domain.profile.ProfileShortInfoModel
import requestparams.RequestParamsDataSource
import kotlinx.coroutines.flow.Flow
import champmappers.ChampGamesRequestParamsMapper
import gamemappers.ChampGameMapper
import gamemodels.ChampGameModel
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.coef_type.api.domain.models.EnCoefView
import org.melvorix.cyber.section.impl.champ.data.datasource.CyberChampEventsLocalDataSource
import org.melvorix.cyber.section.impl.feed.data.source.ChampGamesRemoteDataSource
import org.melvorix.ui_common.utils.retry.repeatableFlowRetry
import feedkind.FeedKindMapper
import repositories.ChampGamesRepository

class ChampGamesRepositoryImpl(
    private val requestParamsDataSource: RequestParamsDataSource,
    private val champGamesRemoteDataSource: ChampGamesRemoteDataSource,
    private val cyberChampEventsLocalDataSource: CyberChampEventsLocalDataSource,
) : ChampGamesRepository {

    override fun getGamesByChamp(
        feedKind: FeedKind,
        sportId: Long,
        subSportId: Long,
        coefViewType: EnCoefView,
        profileShortInfoModel: ProfileShortInfoModel,
        champIds: Set<Long>,
        stream: Boolean,
    ): Flow<List<ChampGameModel>> {
        // Parameters are built once per call, so every fetch made through the returned flow reuses
        // the same request params, coefficient view, profile and champ ids.
        val params = ChampGamesRequestParamsMapper.map(
            requestParamsDataSource.getRequestParams(), coefViewType, profileShortInfoModel, champIds, stream
        )
        return cyberChampEventsLocalDataSource.observeEvents(feedKind).repeatableFlowRetry(
            FeedKindMapper.toRetryMode(feedKind)
        ) {
            // Each fetch sends the mapped feed kind. ChampGameMapper expands each remote item into
            // zero or more games, and these are flattened into one list.
            champGamesRemoteDataSource
                .getGames(FeedKindMapper.map(feedKind), params)
                .flatMap(ChampGameMapper::map)
        }
    }
}
