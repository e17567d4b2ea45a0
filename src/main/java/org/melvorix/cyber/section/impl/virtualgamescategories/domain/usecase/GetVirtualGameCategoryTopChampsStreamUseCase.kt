/*
 * Fetches one category's championships of a feed and flattens them into TopChampModel rows, sorted
 * by games count with the most first.
 */
package org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase

import feedkind.FeedKindMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.cyber.section.api.domain.entity.toRequestValue
import org.melvorix.cyber.section.impl.feed.data.source.ChampsRemoteDataSource
import requestparams.RequestParamsDataSource
import topchamps.TopChampModel

/** Category [categoryId]'s championships of the [kind] feed of section [source], most games first. */
class GetVirtualGameCategoryTopChampsStreamUseCase(
    private val champsRemoteDataSource: ChampsRemoteDataSource,
    private val requestParams: RequestParamsDataSource,
) {
    /**
     * A cold flow: each collection makes a fresh request and emits one list.
     */
    operator fun invoke(categoryId: Int, kind: FeedKind, source: CyberGamesPage): Flow<List<TopChampModel>> = flow {
        // The category id is added to the common request params; `+` on a map replaces any
        // `categoryId` entry already there.
        val sports = champsRemoteDataSource.getChamps(
            FeedKindMapper.map(kind), source.toRequestValue(), requestParams.getRequestParams() + ("categoryId" to categoryId),
        )
        // Missing ids and counts become 0 and missing names become empty, so a championship
        // without a count sorts last.
        emit(sports.flatMap { sport ->
            sport.ligas.orEmpty().map { liga ->
                TopChampModel(liga.id ?: 0L, liga.name.orEmpty(), sport.sport?.id ?: 0L, sport.sport?.name.orEmpty(), liga.gamesCount ?: 0L)
            }
        }.sortedByDescending { it.gamesCount })
    }
}
