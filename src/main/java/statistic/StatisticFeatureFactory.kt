/*
 * Declares how a StatisticCoreApi is made from a StatisticCoreFeatureImpl, and its named companion
 * creates a new StatisticHeaderLocalDataSource on each call.
 */
package statistic

import org.melvorix.statistic.statistic_core.data.datasource.StatisticHeaderLocalDataSource

interface StatisticFeatureFactory {

    fun createFeature(
      statisticCoreFeatureImpl: StatisticCoreFeatureImpl
    ): StatisticCoreApi

    companion object HeaderDataSourceProvider {
        fun createHeaderDataSource() = StatisticHeaderLocalDataSource()
    }
}
