/*
 * Dagger-style factory: get builds a new StatisticCoreRepository on each call from the provider's
 * data source, and create is the static way to make the factory.
 */
package statisticcoredata

import dagger.internal.Factory
import javax.inject.Provider
import requestparams.RequestParamsDataSource

/** Makes the statistic core's repository. */
class StatisticCoreRepositoryFactory(private val requestParams: Provider<RequestParamsDataSource>) : Factory<StatisticCoreRepository> {
    override fun get() = StatisticCoreRepository(requestParams.get())

    companion object {
        @JvmStatic
        fun create(requestParams: Provider<RequestParamsDataSource>) = StatisticCoreRepositoryFactory(requestParams)
    }
}
