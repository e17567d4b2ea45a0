package statisticdata

import org.melvorix.statistic.main.common.data.MainStatisticResponse

/** Where games' main statistic comes from. */
interface StatisticRepository {
    /** Game [gameId]'s statistic blocks and their data. */
    suspend fun getMainStatistic(gameId: String): MainStatisticResponse
}
