package org.melvorix.betting.event_card.domain.usecase

import gamemodels.ChampGameModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The stream of a game's events: a pre-match game's are read once, a live game's are read again
 * every [liveRefreshMillis] while the stream is collected, as their coefficients move. Built with
 * [loadLiveGames], it also streams a list of live games as that loader reads them again.
 */
class GetGameEventStreamUseCase(
    private val liveRefreshMillis: Long = LIVE_REFRESH_MILLIS,
    private val loadLiveGames: (suspend (List<ChampGameModel>) -> List<ChampGameModel>)? = null,
) {

    operator fun <T> invoke(isLive: Boolean, load: suspend () -> T): Flow<T> = flow {
        emit(load())
        while (isLive) {
            delay(liveRefreshMillis)
            emit(load())
        }
    }

    /** Live games [games] as just read, then read again every [liveRefreshMillis] while collected. */
    operator fun invoke(games: List<ChampGameModel>): Flow<List<ChampGameModel>> {
        val load = checkNotNull(loadLiveGames) { "No live games loader" }
        return flow {
            var read = true
            emitAll(invoke(isLive = true) { if (read) games.also { read = false } else if (games.isEmpty()) emptyList() else load(games) })
        }
    }

    private companion object {
        const val LIVE_REFRESH_MILLIS = 10_000L
    }
}
