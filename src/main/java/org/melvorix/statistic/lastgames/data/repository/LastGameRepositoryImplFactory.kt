/*
 * Dagger factory for the last games repository. Each get() resolves the dispatchers, the remote
 * and local data sources and the request parameters, and builds a new repository. That repository
 * stores loaded results in the local source, so repositories built by separate get() calls share
 * that store only if the local provider returns the same instance.
 */
package org.melvorix.statistic.lastgames.data.repository

import coroutines.CoroutineDispatchers
import dagger.internal.Factory
import javax.inject.Provider
import lastgamesdata.LastGameLocalDataSource
import lastgamesdata.LastGameRemoteDataSource
import requestparams.RequestParamsDataSource

/** Makes the last games' repository. */
class LastGameRepositoryImplFactory(
    private val dispatchers: Provider<CoroutineDispatchers>,
    private val remote: Provider<LastGameRemoteDataSource>,
    private val local: Provider<LastGameLocalDataSource>,
    private val requestParams: Provider<RequestParamsDataSource>,
) : Factory<LastGameRepositoryImpl> {
    override fun get() = LastGameRepositoryImpl(dispatchers.get(), remote.get(), local.get(), requestParams.get())

    companion object {
        @JvmStatic
        fun create(
            dispatchers: Provider<CoroutineDispatchers>, remote: Provider<LastGameRemoteDataSource>,
            local: Provider<LastGameLocalDataSource>, requestParams: Provider<RequestParamsDataSource>,
        ) = LastGameRepositoryImplFactory(dispatchers, remote, local, requestParams)
    }
}
