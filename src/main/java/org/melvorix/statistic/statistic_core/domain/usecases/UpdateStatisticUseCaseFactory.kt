package org.melvorix.statistic.statistic_core.domain.usecases

import dagger.internal.Factory
import javax.inject.Provider

/** Makes the use case that streams a game's short model (the header's game) from the statistic core's short games. */
class UpdateStatisticUseCaseFactory(private val repository: Provider<statisticrepository.StatisticRepository>) : Factory<CancelAutoBetUseCase> {
    override fun get(): CancelAutoBetUseCase = CancelAutoBetUseCase(repository.get().shortGameRepository)

    companion object {
        @JvmStatic
        fun create(repository: Provider<statisticrepository.StatisticRepository>) = UpdateStatisticUseCaseFactory(repository)
    }
}
