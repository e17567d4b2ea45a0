/*
 * Dagger-style factory: each get reads both providers and builds a new StatisticFeatureUseCase,
 * and create is the static way to make the factory.
 */
package statisticfeature

import config.ConfigRepository
import dagger.internal.Factory
import javax.inject.Provider
import statisticcoredata.StatisticCoreRepository

/** Makes the statistic screens' feature use case. */
class StatisticFeatureUseCaseFactory(
    private val repository: Provider<StatisticCoreRepository>,
    private val configRepository: Provider<ConfigRepository>,
) : Factory<StatisticFeatureUseCase> {
    override fun get() = StatisticFeatureUseCase(repository.get(), configRepository.get())

    companion object {
        // @JvmStatic exposes create as a static method of the class to Java callers.
        @JvmStatic
        fun create(repository: Provider<StatisticCoreRepository>, configRepository: Provider<ConfigRepository>) =
            StatisticFeatureUseCaseFactory(repository, configRepository)
    }
}
