/*
 * A dagger factory that builds a new line-up use case on each get(), taking the repository from
 * its provider at that moment.
 */
package lineupdomain

import dagger.internal.Factory
import javax.inject.Provider
import org.melvorix.statistic.lineup.data.StatisticLineUpRepositoryImpl

/** Makes the line-ups' use case. */
class LineUpUseCaseFactory(private val repository: Provider<StatisticLineUpRepositoryImpl>) : Factory<LineUpUseCase> {
    override fun get() = LineUpUseCase(repository.get())

    companion object {
        // Lets Java callers reach create as a static method on the factory class.
        @JvmStatic
        fun create(repository: Provider<StatisticLineUpRepositoryImpl>) = LineUpUseCaseFactory(repository)
    }
}
