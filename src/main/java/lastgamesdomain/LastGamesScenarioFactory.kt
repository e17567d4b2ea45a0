/*
 * Dagger factory for LastGamesScenario. Each get() takes the repository from its provider and
 * builds a new scenario, so nothing is cached here; create() wraps a provider statically.
 */
package lastgamesdomain

import dagger.internal.Factory
import javax.inject.Provider
import org.melvorix.statistic.lastgames.data.repository.LastGameRepositoryImpl

/** Makes the last games' scenario. */
class LastGamesScenarioFactory(private val repository: Provider<LastGameRepositoryImpl>) : Factory<LastGamesScenario> {
    override fun get() = LastGamesScenario(repository.get())

    companion object {
        @JvmStatic
        fun create(repository: Provider<LastGameRepositoryImpl>) = LastGamesScenarioFactory(repository)
    }
}
