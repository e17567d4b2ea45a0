package org.melvorix.feed.popular.domain.usecases

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.melvorix.feed.popular.data.PopularFeedRepository
import org.melvorix.feed.popular.domain.utils.DataResult
import yo.LiveGameModel

/**
 * The top line games of sport [invoke]'s sportId (all sports when null), loaded again every
 * [REFRESH_MILLIS] while collected; see [TopLineCollector] for what each load becomes.
 */
class GetTopLineGamesUseCase(private val repository: PopularFeedRepository) {

    operator fun invoke(sportId: Long?, count: Int = DEFAULT_COUNT): Flow<DataResult<List<LiveGameModel>>> {
        val loads = flow<Any?> {
            while (true) {
                emit(
                    try {
                        Result.success(repository.getTopGames(sportId, count))
                    } catch (cancelled: CancellationException) {
                        throw cancelled
                    } catch (error: Throwable) {
                        Result.failure<List<LiveGameModel>>(error)
                    },
                )
                delay(REFRESH_MILLIS)
            }
        }
        return TopLineGamesFlow(loads, sportId, Ref.LongRef(), Ref.BooleanRef())
    }

    companion object {
        /** How many games the feed asks for, as the remote config's default. */
        const val DEFAULT_COUNT = 20
        const val REFRESH_MILLIS = 60_000L
    }
}
