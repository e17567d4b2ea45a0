/*
 * Builds a live screen model for one virtual game category by merging three sources: the
 * category's sports, its top live championships, and its live top events grouped by sport. Every
 * emission of the connection observer cancels the running merged stream and starts a new one with
 * the same params. Each source wraps its outcome in a Result, so a failing source puts a failure
 * value into its slot instead of ending the merged stream. The sports list is loaded once per
 * subscription with bounded retries, while the other two sources keep emitting as their upstream
 * flows do.
 */
package org.melvorix.cyber.section.impl.virtualgamescategories.domain

import geo.GetCurrentCountryIdUseCase
import errors.isClientError
import errors.isNetworkError
import errors.isRetryableError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import livechamps.LiveChampModel
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.betting.event_card.domain.usecase.GetGameEventStreamUseCase
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.cyber.section.api.virtualgamescategories.VirtualGameCategoryParams
import org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase.GetSportsModelByVirtualGameCategorySportsUseCase
import org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase.GetVirtualGameCategoryTopChampsStreamUseCase
import org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase.GetVirtualGameCategoryTopEventsStreamUseCase
import org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase.GetVirtualGamesCategoriesUseCase
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.retry.exception.ClientThrowable
import org.melvorix.ui_common.utils.retry.exception.NetworkNotAvailableException
import org.melvorix.ui_common.utils.retry.exception.RetryOnErrorException
import org.melvorix.ui_common.utils.retry.getRetryDelay
import sportmodels.SportSimpleModel
import sportusecases.GetSportSimpleByIdUseCase
import topchamps.TopChampModel
import virtualgames.VirtualGameScenarioModel

class GetVirtualGameCategoryStreamScenario(
    private val connectionObserver: ConnectionObserver,
    private val getSportsModelByVirtualGameCategorySportsUseCase: GetSportsModelByVirtualGameCategorySportsUseCase,
    private val getVirtualGameCategoryTopChampsStreamUseCase: GetVirtualGameCategoryTopChampsStreamUseCase,
    private val getVirtualGamesCategoriesUseCase: GetVirtualGamesCategoriesUseCase,
    private val getVirtualGameCategoryTopEventsStreamUseCase: GetVirtualGameCategoryTopEventsStreamUseCase,
    private val getGameEventStreamUseCase: GetGameEventStreamUseCase,
    private val getSportSimpleByIdUseCase: GetSportSimpleByIdUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
) {

    /**
     * The connection state value itself is unused. It only acts as a restart trigger, and nothing
     * is emitted until the observer emits once.
     */
    operator fun invoke(params: VirtualGameCategoryParams): Flow<VirtualGameScenarioModel> =
        connectionObserver.connectionState().flatMapLatest { currentConnectionState ->
            getTopScenarioStream(params)
        }

    private suspend fun getTopScenarioStream(params: VirtualGameCategoryParams): Flow<VirtualGameScenarioModel> {
        // The combined flow emits only after all three sources have emitted at least once. After
        // that, each new value from any source produces a model built from the latest value of
        // each.
        return combine(
            getTopDisciplinesStream(params.sportIds),
            getTopChampsStream(categoryId = params.categoryId),
            getLiveTopEventsStream(params.categoryId),
        ) { top, topChamps, liveTop ->
            VirtualGameScenarioModel(top, topChamps, liveTop)
        }
    }

    /**
     * Emits exactly one Result and then completes. The combined flow keeps reusing that value
     * while the other sources keep updating.
     */
    private fun getTopDisciplinesStream(sportIds: List<Long>): Flow<Result<List<SportSimpleModel>>> = flow {
        val result = runCatching {
            // Retryable errors are retried up to three times with a delay; other errors end the attempts at once.
            val retryDelay = getRetryDelay()
            // Worked count: attempts 0, 1 and 2 each fail retryably, so each sets shouldTry true
            // (0, 1 and 2 are below 3) and waits. Attempt 3 fails with 3 < 3 false. That gives
            // four calls and three delays before RetryOnErrorException.
            val maxRetries = 3L
            var shouldTry = true
            var attempt = 0
            var lastError: Throwable? = null
            var sports: List<SportSimpleModel>
            while (true) {
                if (!shouldTry) {
                    // The loop leaves only through the break after a successful load or through
                    // this throw. runCatching turns the throw into Result.failure.
                    throw lastError ?: IllegalStateException("Unexpected error")
                }
                try {
                    sports = getSportsModelByVirtualGameCategorySportsUseCase(sportIds)
                    break
                } catch (error: Throwable) {
                    when {
                        // This check comes before the retryable check. An error that is both a
                        // network error and retryable is therefore wrapped at once and never
                        // retried.
                        error.isNetworkError() -> {
                            lastError = NetworkNotAvailableException(error)
                            shouldTry = false
                        }
                        error.isRetryableError() -> {
                            shouldTry = attempt < maxRetries
                            attempt++
                            if (shouldTry) {
                                delay(retryDelay)
                            } else {
                                lastError = RetryOnErrorException(error)
                            }
                        }
                        else -> {
                            // Client errors are wrapped as ClientThrowable. Any other error that
                            // is not retryable is passed on unchanged.
                            lastError = if (error.isClientError()) ClientThrowable(error) else error
                            shouldTry = false
                        }
                    }
                }
            }
            // sports is always assigned here, because the loop breaks only right after a
            // successful assignment.
            sports
        }
        emit(result)
    }

    /**
     * An upstream error becomes one failure value, after which this flow completes. The combined
     * flow then keeps that failure as this slot's last value.
     */
    private suspend fun getTopChampsStream(categoryId: Int): Flow<Result<List<TopChampModel>>> =
        getVirtualGameCategoryTopChampsStreamUseCase(
            categoryId = categoryId,
            kind = FeedKind.LIVE,
            source = CyberGamesPage.Virtual
        )
            .map { champs -> Result.success(champs) }
            .catch { error -> this.emit(Result.failure(error)) }

    private suspend fun getLiveTopEventsStream(categoryId: Int): Flow<Result<List<LiveChampModel>>> {
        // The country id is read once per subscription. It is used to find the category among the
        // virtual categories.
        return flow { emit(getCurrentCountryIdUseCase()) }
            .flatMapLatest { countryId ->
                val category = getVirtualGamesCategoriesUseCase
                    .invoke(
                        cyberGamesPage = CyberGamesPage.Virtual,
                        isVirtual = true,
                        countryId = countryId
                    ).firstOrNull { it.id == categoryId }
                // If the category is missing or has no disciplines, sportIds is empty. The result
                // is then a success holding an empty list once game events arrive.
                val sportIds = category?.disciplines?.map { it.id } ?: emptyList()
                getVirtualGameCategoryTopEventsStreamUseCase
                    .invoke(
                        kind = FeedKind.LIVE,
                        eventsIds = sportIds,
                        source = CyberGamesPage.Virtual
                    )
                    .flatMapLatest { topEvents ->
                        val groupedTopEvents = sportIds
                            .map { sportId ->
                                topEvents.filter { it.sportId == sportId }
                            }
                            .filter { it.isNotEmpty() }
                        // Groups hold one list per sportId, in sportIds order, with empty lists
                        // dropped. For example, sportIds [1, 2, 3] with events of sports 1, 1 and
                        // 3 give [[e1, e2], [e3]]. All topEvents are still passed here, including
                        // those whose sport is not listed. A new topEvents list cancels the
                        // previous game-event stream.
                        getGameEventStreamUseCase
                            .invoke(topEvents)
                            .map { gameEvents ->
                                Result.success(
                                    groupedTopEvents
                                        .map { champEvents ->
                                            val event = champEvents.firstOrNull()
                                            // Groups are never empty, so event is set. The sport
                                            // lookup uses only the first event's sport and champ
                                            // ids.
                                            val sportSimple = getSportSimpleByIdUseCase(
                                                id = event?.sportId ?: 0L,
                                                champId = event?.champId ?: 0L
                                            )
                                            val sport = sportSimple.sport
                                            // Keeps only events that have a matching game event,
                                            // in the group's order. Unmatched events are dropped.
                                            val champGames = champEvents
                                                .mapNotNull { champEvent ->
                                                    gameEvents.find { gameEvent -> gameEvent.id == champEvent.id }
                                                }
                                            // champName comes from the first matched game and is
                                            // an empty string when none matched.
                                            LiveChampModel(
                                                sportId = event?.sportId ?: 0L,
                                                champId = event?.champId ?: 0L,
                                                champName = champGames.firstOrNull()?.champName.orEmpty(),
                                                sportName = sport.name,
                                                games = champGames,
                                                sportImageUrl = sport.background
                                            )
                                        }
                                )
                            }
                    }
            }
            .catch { emit(Result.failure(it)) }
    }

}
