package org.melvorix.statistic.statistic_core.domain.usecases

import dagger.internal.Factory
import javax.inject.Provider

/** Makes the use case that reads the statistic dictionaries of the statistic core's short games. */
class GetStatisticUseCaseFactory(private val repository: Provider<statisticrepository.StatisticRepository>) : Factory<GetStatisticsDictionaryByTypeUseCase> {
    override fun get(): GetStatisticsDictionaryByTypeUseCase = GetStatisticsDictionaryByTypeUseCase(repository.get().shortGameRepository)

    companion object {
        @JvmStatic
        fun create(repository: Provider<statisticrepository.StatisticRepository>) = GetStatisticUseCaseFactory(repository)
    }
}
