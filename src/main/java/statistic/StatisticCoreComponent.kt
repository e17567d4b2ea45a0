/*
 * Extends the statistic API with a factory that takes the coroutine, storage, network, sport,
 * theme, connection and error dependencies and returns a component serving every feature of that
 * API.
 */
package statistic

import coroutines.CoroutinesLib
import datasource.BalanceDependency
import requestparams.RequestParamsDataSource
import network.ServiceGenerator
import themeusecase.GetThemeUseCase
import sports.SportRepository
import org.melvorix.onexdatabase.OnexDatabase
import org.melvorix.statistic.statistic_core.data.datasource.StatisticHeaderLocalDataSource
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver

interface StatisticCoreComponent: StatisticCoreApi {

    /**
     * As a fun interface, the factory can be given as a lambda, and StatisticCoreFeatureImpl gets
     * one from StatisticCoreComponentProvider and passes each of the ten arguments by name.
     */
    fun interface Factory {
        fun createComponent(
          coroutinesLib: CoroutinesLib,
          statisticHeaderLocalDataSource: StatisticHeaderLocalDataSource,
          deviceDataSource: BalanceDependency,
          onexDatabase: OnexDatabase,
          serviceGenerator: ServiceGenerator,
          requestParamsDataSource: RequestParamsDataSource,
          sportRepository: SportRepository,
          getThemeUseCase: GetThemeUseCase,
          connectionObserver: ConnectionObserver,
          errorHandler: ErrorHandler
        ): StatisticCoreComponent
    }
}
