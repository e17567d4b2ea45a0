package org.melvorix.statistic.lineup.data

import network.ServiceGenerator

/** Loads line-ups from the statistic back end through the app's Retrofit services. */
class StatisticLineUpDataSource(private val serviceGenerator: ServiceGenerator) {

    private val api get() = serviceGenerator.getService(LineUpApi::class)

    suspend fun getLineUps(gameId: String, teamId: Long, params: Map<String, Any>): LineUpResponse =
        api.getLineUps(gameId, teamId.takeIf { it > 0 }, params)
}
