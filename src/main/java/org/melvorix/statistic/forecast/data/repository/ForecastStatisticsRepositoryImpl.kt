/*
 * Fetches a game's forecast from the forecast data source. The whole call, including reading the
 * request parameters, runs inside the io dispatcher's context.
 */
package org.melvorix.statistic.forecast.data.repository

import coroutines.CoroutineDispatchers
import forecastdata.ForecastDataSource
import forecastdata.ForecastResponse
import kotlinx.coroutines.withContext
import requestparams.RequestParamsDataSource

/** Loads games' forecasts on the io dispatcher with the user's request parameters. */
class ForecastStatisticsRepositoryImpl(
    private val dataSource: ForecastDataSource,
    private val requestParams: RequestParamsDataSource,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend fun getForecast(gameId: String): ForecastResponse = withContext(dispatchers.io()) {
        // The request parameters are read again on each call, inside the io context.
        dataSource.getForecast(gameId, requestParams.getRequestParams())
    }
}
