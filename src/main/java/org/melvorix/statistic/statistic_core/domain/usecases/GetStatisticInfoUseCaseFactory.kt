package org.melvorix.statistic.statistic_core.domain.usecases

import dagger.internal.Factory
import javax.inject.Provider

/** Makes the use case that gets a game's main statistic from the statistic core's repository. */
class GetStatisticInfoUseCaseFactory(private val repository: Provider<statisticrepository.StatisticRepository>) : Factory<StatisticUseCase> {
    override fun get(): StatisticUseCase = StatisticUseCase(repository.get())

    companion object {
        @JvmStatic
        fun create(repository: Provider<statisticrepository.StatisticRepository>) = GetStatisticInfoUseCaseFactory(repository)
    }
}
