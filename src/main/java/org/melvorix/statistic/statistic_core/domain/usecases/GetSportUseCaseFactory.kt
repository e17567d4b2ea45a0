package org.melvorix.statistic.statistic_core.domain.usecases

import dagger.internal.Factory
import javax.inject.Provider

/** Makes the use case that names a sport from the sports' repository. */
class GetSportUseCaseFactory(private val sportRepository: Provider<sport.SportRepository>) : Factory<GetSportUseCase> {
    override fun get(): GetSportUseCase = GetSportUseCase(sportRepository.get())

    companion object {
        @JvmStatic
        fun create(sportRepository: Provider<sport.SportRepository>) = GetSportUseCaseFactory(sportRepository)
    }
}
