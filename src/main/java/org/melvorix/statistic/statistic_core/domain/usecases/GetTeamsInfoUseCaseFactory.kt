package org.melvorix.statistic.statistic_core.domain.usecases

import dagger.internal.Factory
import javax.inject.Provider

/** Makes the use case that loads a game's short model (both teams' info) from the back end again. */
class GetTeamsInfoUseCaseFactory(private val repository: Provider<statisticrepository.StatisticRepository>) : Factory<EvdeDexUiState> {
    override fun get(): EvdeDexUiState = EvdeDexUiState(repository.get().shortGameRepository)

    companion object {
        @JvmStatic
        fun create(repository: Provider<statisticrepository.StatisticRepository>) = GetTeamsInfoUseCaseFactory(repository)
    }
}
