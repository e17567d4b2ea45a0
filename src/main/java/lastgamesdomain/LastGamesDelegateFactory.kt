/*
 * Dagger factory for LastGamesDelegate. Each get() takes the repository from its provider and
 * builds a new delegate, so nothing is cached here; create() wraps a provider statically.
 */
package lastgamesdomain

import dagger.internal.Factory
import javax.inject.Provider
import org.melvorix.statistic.lastgames.data.repository.LastGameRepositoryImpl

/** Makes the last games' delegate. */
class LastGamesDelegateFactory(private val repository: Provider<LastGameRepositoryImpl>) : Factory<LastGamesDelegate> {
    override fun get() = LastGamesDelegate(repository.get())

    companion object {
        @JvmStatic
        fun create(repository: Provider<LastGameRepositoryImpl>) = LastGamesDelegateFactory(repository)
    }
}
