package org.melvorix.betting.event_card.domain.usecase

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The stream of a game's events: a pre-match game's are read once, a live game's are read again
 * every [liveRefreshMillis] while the stream is collected, as their coefficients move.
 */
class GetGameEventStreamUseCase(private val liveRefreshMillis: Long = LIVE_REFRESH_MILLIS) {

    operator fun <T> invoke(isLive: Boolean, load: suspend () -> T): Flow<T> = flow {
        emit(load())
        while (isLive) {
            delay(liveRefreshMillis)
            emit(load())
        }
    }

    private companion object {
        const val LIVE_REFRESH_MILLIS = 10_000L
    }
}
