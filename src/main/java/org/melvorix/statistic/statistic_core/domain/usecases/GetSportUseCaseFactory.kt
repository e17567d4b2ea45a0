package org.melvorix.statistic.statistic_core.domain.usecases

import dagger.internal.Factory
import javax.inject.Provider

/** Makes the use case that names a sport from the sports' repository. */
class GetSportUseCaseFactory(private val dispatchers: Provider<coroutines.CoroutineDispatchers>, private val sportRepository: Provider<sport.SportRepository>) : Factory<GetSportUseCase> {
    override fun get(): GetSportUseCase = GetSportUseCase(dispatchers.get(), sportRepository.get())

    companion object {
        @JvmStatic
        fun create(dispatchers: Provider<coroutines.CoroutineDispatchers>, sportRepository: Provider<sport.SportRepository>) = GetSportUseCaseFactory(dispatchers, sportRepository)
    }
}
