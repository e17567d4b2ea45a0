/*
 * Fetches jackpot wins for one currency through a JackpotWinsApi that is created on first use,
 * attaching the site id and token from RequestParamsDataSource, and converts the response to
 * TvBetJackpotInfo with the imported map extension.
 */
package org.galtalin.aggregator.impl.tvbet.data.repositories

import bb1.map
import data.jackpot.JackpotWinsApi
import fb1.TvBetJackpotInfo
import requestparams.RequestParamsDataSource
import gb1.TvBetJackpotRepository
import network.ServiceGenerator

internal class TvBetJackpotRepositoryImpl(
    private val requestParamsDataSource: RequestParamsDataSource,
    serviceGenerator: ServiceGenerator,
) : TvBetJackpotRepository {

    /**
     * Built on first access, so no API instance is made until a jackpot is requested.
     */
    private val lazyService = lazy {
        serviceGenerator.getApi(JackpotWinsApi::class)
    }

    override suspend fun getTvBetJackpotInfo(currencyId: String): TvBetJackpotInfo {
        val result = lazyService.value.getJackpotWins(
            siteId = requestParamsDataSource.getSiteId(),
            token = requestParamsDataSource.getToken(),
            currencyId = currencyId
        )
        return result.map()
    }

}
