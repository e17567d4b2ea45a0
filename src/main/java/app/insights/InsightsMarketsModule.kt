/*
 * Binds InsightsRepository to InsightsRepositoryImpl for Dagger, and offers a companion function
 * returning a new InsightsUseCase on every call.
 */
package app.insights

import dagger.Binds
import dagger.Module
import domain.InsightsRepository
import org.melvorix.renbeno.markets.impl.data.repositories.InsightsRepositoryImpl
import usecases.InsightsUseCase

@Module
interface InsightsMarketsModule {
    @Binds
    fun bindRepository(insightsRepositoryImpl: InsightsRepositoryImpl): InsightsRepository

    companion object Defaults {
        fun provideUseCase(): InsightsUseCase = InsightsUseCase()
    }
}
