/*
 * A Dagger factory that builds a new ForecastStatisticUseCase on each get(). It fetches the
 * repository from its provider when get() runs, not when the factory is built.
 */
package forecastdomain

import dagger.internal.Factory
import javax.inject.Provider
import org.melvorix.statistic.forecast.data.repository.ForecastStatisticsRepositoryImpl

/** Makes the games' forecast use case. */
class ForecastStatisticUseCaseFactory(private val repository: Provider<ForecastStatisticsRepositoryImpl>) : Factory<ForecastStatisticUseCase> {
    override fun get() = ForecastStatisticUseCase(repository.get())

    companion object {
        // A static create for generated code to call.
        @JvmStatic
        fun create(repository: Provider<ForecastStatisticsRepositoryImpl>) = ForecastStatisticUseCaseFactory(repository)
    }
}
