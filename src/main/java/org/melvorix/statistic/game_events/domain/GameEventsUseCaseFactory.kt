/*
 * Dagger factory that builds a new events use case on each get(), around whatever repository its
 * provider returns.
 */
package org.melvorix.statistic.game_events.domain

import dagger.internal.Factory
import javax.inject.Provider
import org.melvorix.statistic.game_events.data.repository.GameEventsRepositoryImpl

/** Makes the games' events use case. */
class GameEventsUseCaseFactory(private val repository: Provider<GameEventsRepositoryImpl>) : Factory<GameEventsUseCase> {
    override fun get() = GameEventsUseCase(repository.get())

    companion object {
        // This is static for Java callers.
        @JvmStatic
        fun create(repository: Provider<GameEventsRepositoryImpl>) = GameEventsUseCaseFactory(repository)
    }
}
