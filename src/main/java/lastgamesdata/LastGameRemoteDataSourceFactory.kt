/*
 * Dagger factory for LastGameRemoteDataSource. Each get() asks the provider for a ServiceGenerator
 * and builds a new data source, so nothing is cached here; create() wraps a provider statically.
 */
package lastgamesdata

import dagger.internal.Factory
import javax.inject.Provider
import network.ServiceGenerator

/** Makes the last games' remote data source. */
class LastGameRemoteDataSourceFactory(private val serviceGenerator: Provider<ServiceGenerator>) : Factory<LastGameRemoteDataSource> {
    override fun get() = LastGameRemoteDataSource(serviceGenerator.get())

    companion object {
        @JvmStatic
        fun create(serviceGenerator: Provider<ServiceGenerator>) = LastGameRemoteDataSourceFactory(serviceGenerator)
    }
}
