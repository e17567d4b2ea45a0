/*
 * Builds the forecast repository for Dagger. It holds one provider per constructor argument, and
 * each get() resolves all three and constructs a new repository, so this class caches no instance.
 */
package org.melvorix.statistic.forecast.data.repository

import coroutines.CoroutineDispatchers
import dagger.internal.Factory
import forecastdata.ForecastDataSource
import javax.inject.Provider
import requestparams.RequestParamsDataSource

/** Makes the games' forecast repository. */
class ForecastStatisticsRepositoryImplFactory(
    private val dataSource: Provider<ForecastDataSource>,
    private val requestParams: Provider<RequestParamsDataSource>,
    private val dispatchers: Provider<CoroutineDispatchers>,
) : Factory<ForecastStatisticsRepositoryImpl> {
    /**
     * A new repository is made on every call; any sharing has to come from whoever wraps this
     * factory.
     */
    override fun get() = ForecastStatisticsRepositoryImpl(dataSource.get(), requestParams.get(), dispatchers.get())

    companion object {
        // @JvmStatic lets Java callers use create() on the class itself, without going through
        // Companion.
        @JvmStatic
        fun create(dataSource: Provider<ForecastDataSource>, requestParams: Provider<RequestParamsDataSource>, dispatchers: Provider<CoroutineDispatchers>) =
            ForecastStatisticsRepositoryImplFactory(dataSource, requestParams, dispatchers)
    }
}
