/*
 * Dagger factory for the events repository. Each get() pulls the data source, dispatchers and
 * request parameters from their providers and builds a new repository.
 */
package org.melvorix.statistic.game_events.data.repository

import coroutines.CoroutineDispatchers
import dagger.internal.Factory
import gameeventsdata.GameEventsDataSource
import javax.inject.Provider
import requestparams.RequestParamsDataSource

/** Makes the games' events repository. */
class GameEventsRepositoryImplFactory(
    private val dataSource: Provider<GameEventsDataSource>,
    private val dispatchers: Provider<CoroutineDispatchers>,
    private val requestParams: Provider<RequestParamsDataSource>,
) : Factory<GameEventsRepositoryImpl> {
    /**
     * The order is data source, dispatchers, request parameters, matching this repository's
     * constructor, which differs from the forecast repository's order.
     */
    override fun get() = GameEventsRepositoryImpl(dataSource.get(), dispatchers.get(), requestParams.get())

    companion object {
        @JvmStatic
        fun create(dataSource: Provider<GameEventsDataSource>, dispatchers: Provider<CoroutineDispatchers>, requestParams: Provider<RequestParamsDataSource>) =
            GameEventsRepositoryImplFactory(dataSource, dispatchers, requestParams)
    }
}
