/*
 * Loads champ lists for a feed from the remote source inside a retry loop, then stores the mapped
 * result in the local champ list source before returning it. Both methods share the same loop.
 * Network errors stop it at once, retryable errors are retried after a fixed delay, and any other
 * error is rethrown, wrapped when it is a client error. getChamps filters by sport ids locally.
 * getChampsBySport sends the sport id in the request and keeps only the first returned entry.
 */
package org.melvorix.cyber.section.impl.feed.data.repository

import requestparams.RequestParamsDataSource
import kotlinx.coroutines.delay
import champslist.CyberChampsListLocalDataSource
import errors.ErrorClassifier
import champmappers.ChampMapper
import champmappers.ChampsBySportRequestParamsMapper
import champmappers.ChampsRequestParamsMapper
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.cyber.section.api.domain.entity.toRequestValue
import org.melvorix.cyber.section.impl.feed.data.source.ChampsRemoteDataSource
import org.melvorix.feed.domain.models.TimeFilter
import org.melvorix.ui_common.utils.retry.RetryDelays
import org.melvorix.ui_common.utils.retry.exception.ClientThrowable
import org.melvorix.ui_common.utils.retry.exception.NetworkNotAvailableException
import org.melvorix.ui_common.utils.retry.exception.RetryOnErrorException
import feedkind.FeedKindMapper
import champmodels.ChampModel
import champmodels.TimeFilterPeriod
import repositories.ChampRepository

class ChampRepositoryImpl(
    private val requestParamsDataSource: RequestParamsDataSource,
    private val champsRemoteDataSource: ChampsRemoteDataSource,
    private val cyberChampsListLocalDataSource: CyberChampsListLocalDataSource,
) : ChampRepository {

    override suspend fun getChamps(
        feedKind: FeedKind,
        cyberGamesPage: CyberGamesPage,
        sportIds: List<Long>,
        timeFilterPeriod: TimeFilterPeriod,
        filter: TimeFilter,
        stream: Boolean,
    ): List<ChampModel> {
        val params = ChampsRequestParamsMapper.map(
            requestParamsDataSource.getRequestParams(), feedKind, timeFilterPeriod, filter, stream
        )
        // Shadows the parameter with its request form, which is what the remote call takes.
        val cyberGamesPage = cyberGamesPage.toRequestValue()
        // The delay is read once, so every retry waits the same time.
        val retryDelay = RetryDelays.getDelay()
        // Attempt starts at 0, so retryable failures on requests one to three each wait and retry.
        // A fourth failure finds 3 < 3 false, so at most four requests are made before
        // RetryOnErrorException is thrown.
        val maxRetryCount = 3L
        var attempt = 0
        var canRequest = true
        var lastError: Throwable? = null
        // Server errors are retried with a delay; network and client errors end the loop.
        while (true) {
            if (!canRequest) {
                // Every branch that clears canRequest also sets lastError, so the error thrown
                // here is the one recorded by the previous failed attempt.
                throw lastError ?: IllegalStateException("Unexpected error")
            }
            val champs = try {
                champsRemoteDataSource.getChamps(FeedKindMapper.map(feedKind), cyberGamesPage, params)
            } catch (throwable: Throwable) {
                if (ErrorClassifier.isNetworkError(throwable)) {
                    lastError = NetworkNotAvailableException(throwable)
                    canRequest = false
                } else if (ErrorClassifier.isRetryableError(throwable)) {
                    canRequest = attempt < maxRetryCount
                    attempt++
                    if (canRequest) {
                        delay(retryDelay)
                    } else {
                        lastError = RetryOnErrorException(throwable)
                    }
                } else {
                    // Errors that are neither network nor retryable end the loop. Client errors
                    // are wrapped in ClientThrowable, and anything else is rethrown unchanged.
                    lastError = if (ErrorClassifier.isClientError(throwable)) {
                        ClientThrowable(throwable)
                    } else {
                        throwable
                    }
                    canRequest = false
                }
                // Returns to the loop head, which either throws the recorded error or issues the
                // next request.
                continue
            }
            return champs
                .filter {
                    sportIds.contains(it.sport?.id) ||
                            sportIds.contains(it.subSport?.id)
                }
                .flatMap(ChampMapper::map)
                .also {
                    // Only a successful response reaches the cache, and the filtered list is
                    // stored even when it is empty.
                    cyberChampsListLocalDataSource.putChamps(it)
                }
        }
    }

    /**
     * Uses the same retry loop as getChamps, but the sport id and page also go into the request
     * params, and no sport filtering happens here.
     */
    override suspend fun getChampsBySport(
        feedKind: FeedKind,
        cyberGamesPage: CyberGamesPage,
        sportId: Long,
        timeFilterPeriod: TimeFilterPeriod,
        filter: TimeFilter,
        stream: Boolean,
    ): List<ChampModel> {
        val params = ChampsBySportRequestParamsMapper.map(
            requestParamsDataSource.getRequestParams(),
            feedKind,
            sportId,
            cyberGamesPage,
            timeFilterPeriod,
            filter,
            stream
        )
        val cyberGamesPage = cyberGamesPage.toRequestValue()
        val retryDelay = RetryDelays.getDelay()
        val maxRetryCount = 3L
        var attempt = 0
        var canRequest = true
        var lastError: Throwable? = null
        // Server errors are retried with a delay; network and client errors end the loop.
        while (true) {
            if (!canRequest) {
                throw lastError ?: IllegalStateException("Unexpected error")
            }
            val champs = try {
                // Only the first element of the response is mapped. An empty response becomes an
                // empty list rather than an error.
                champsRemoteDataSource
                    .getChamps(FeedKindMapper.map(feedKind), cyberGamesPage, params)
                    .firstOrNull()?.let(ChampMapper::map).orEmpty()
            } catch (throwable: Throwable) {
                if (ErrorClassifier.isNetworkError(throwable)) {
                    lastError = NetworkNotAvailableException(throwable)
                    canRequest = false
                } else if (ErrorClassifier.isRetryableError(throwable)) {
                    canRequest = attempt < maxRetryCount
                    attempt++
                    if (canRequest) {
                        delay(retryDelay)
                    } else {
                        lastError = RetryOnErrorException(throwable)
                    }
                } else {
                    lastError = if (ErrorClassifier.isClientError(throwable)) {
                        ClientThrowable(throwable)
                    } else {
                        throwable
                    }
                    canRequest = false
                }
                continue
            }
            return champs.also {
                // As in getChamps, the result is cached on success, including an empty list.
                cyberChampsListLocalDataSource.putChamps(it)
            }
        }
    }
}
