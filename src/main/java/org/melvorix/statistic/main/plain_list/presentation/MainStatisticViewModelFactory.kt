/*
 * Builds MainStatisticViewModel for the dependency graph from 25 providers, one per constructor
 * parameter and held in the same order. Nothing is resolved when the factory is made. Instead,
 * get() asks every provider at the moment a view model is needed, so each call yields a new view
 * model. The game id and team id also arrive as providers, so their values are whatever the graph
 * supplies at that call. create is the static entry point that builds the factory from the same 25
 * providers.
 */
package org.melvorix.statistic.main.plain_list.presentation

import dagger.internal.Factory
import javax.inject.Provider

/** Makes a game's plain-list main statistic view model from the statistic graph's 25 providers, anew on each get. */
class MainStatisticViewModelFactory(
    private val statisticUseCase: Provider<org.melvorix.statistic.statistic_core.domain.usecases.StatisticUseCase>,
    private val statisticBusinessUseCase: Provider<statisticfeature.StatisticBusinessUseCase>,
    private val getSpecialEventInfoUseCase: Provider<specialevent.GetSpecialEventInfoUseCase>,
    private val router: Provider<router.Router>,
    private val gameId: Provider<String>,
    private val teamId: Provider<Long>,
    private val errorHandler: Provider<org.melvorix.ui_common.utils.ErrorHandler>,
    private val getShortGameFlowUseCase: Provider<org.melvorix.statistic.statistic_core.domain.usecases.CancelAutoBetUseCase>,
    private val configFacade: Provider<resourceprovider.ResourceProvider>,
    private val analytics: Provider<org.melvorix.analytics.domain.scope.StatisticAnalytics>,
    private val dispatcherFeature: Provider<dispatcher.DispatcherFeature>,
    private val lottieConfigurator: Provider<lottie.LottieConfigurator>,
    private val rulesFeature: Provider<rules.RulesFeature>,
    private val resourceManager: Provider<resources.ResourceManager>,
    private val headerDelegate: Provider<org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate>,
    private val connectionObserver: Provider<org.melvorix.ui_common.utils.internet.ConnectionObserver>,
    private val getThemeStreamUseCase: Provider<themeusecase.GetThemeStreamUseCase>,
    private val dispatchers: Provider<coroutines.CoroutineDispatchers>,
    private val lineUpFeature: Provider<lineupfeature.LineUpFeature>,
    private val stadiumRepository: Provider<stadium.StadiumRepository>,
    private val dispatchersFeature: Provider<dispatchersfeature.DispatchersFeature>,
    private val resourceRepository: Provider<resources.ResourceRepository>,
    private val messageFeature: Provider<message.MessageFeature>,
    private val dataSourceFeature: Provider<datasource.DataSourceFeature>,
    private val lineUpDependency: Provider<lineupdependency.LineUpDependency>,
) : Factory<MainStatisticViewModel> {
    // Arguments are passed by position, so their order must match the constructor exactly. Here
    // each provider has a different type, so a swap would not compile. Each provider's get() is
    // called once per call, and whether it hands back a new or a shared object is up to that
    // provider.
    override fun get() = MainStatisticViewModel(
        statisticUseCase.get(), statisticBusinessUseCase.get(), getSpecialEventInfoUseCase.get(), router.get(), gameId.get(), teamId.get(), errorHandler.get(), getShortGameFlowUseCase.get(), configFacade.get(), analytics.get(), dispatcherFeature.get(), lottieConfigurator.get(), rulesFeature.get(), resourceManager.get(), headerDelegate.get(), connectionObserver.get(), getThemeStreamUseCase.get(), dispatchers.get(), lineUpFeature.get(), stadiumRepository.get(), dispatchersFeature.get(), resourceRepository.get(), messageFeature.get(), dataSourceFeature.get(), lineUpDependency.get(),
    )

    // The companion holds only create, which wraps the providers as given and does no checks of
    // its own.
    companion object {
        // @JvmStatic makes create a static method on the class itself, so Java code calls
        // MainStatisticViewModelFactory.create directly instead of going through Companion.
        @JvmStatic
        fun create(
            statisticUseCase: Provider<org.melvorix.statistic.statistic_core.domain.usecases.StatisticUseCase>, statisticBusinessUseCase: Provider<statisticfeature.StatisticBusinessUseCase>, getSpecialEventInfoUseCase: Provider<specialevent.GetSpecialEventInfoUseCase>, router: Provider<router.Router>, gameId: Provider<String>, teamId: Provider<Long>, errorHandler: Provider<org.melvorix.ui_common.utils.ErrorHandler>, getShortGameFlowUseCase: Provider<org.melvorix.statistic.statistic_core.domain.usecases.CancelAutoBetUseCase>, configFacade: Provider<resourceprovider.ResourceProvider>, analytics: Provider<org.melvorix.analytics.domain.scope.StatisticAnalytics>, dispatcherFeature: Provider<dispatcher.DispatcherFeature>, lottieConfigurator: Provider<lottie.LottieConfigurator>, rulesFeature: Provider<rules.RulesFeature>, resourceManager: Provider<resources.ResourceManager>, headerDelegate: Provider<org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate>, connectionObserver: Provider<org.melvorix.ui_common.utils.internet.ConnectionObserver>, getThemeStreamUseCase: Provider<themeusecase.GetThemeStreamUseCase>, dispatchers: Provider<coroutines.CoroutineDispatchers>, lineUpFeature: Provider<lineupfeature.LineUpFeature>, stadiumRepository: Provider<stadium.StadiumRepository>, dispatchersFeature: Provider<dispatchersfeature.DispatchersFeature>, resourceRepository: Provider<resources.ResourceRepository>, messageFeature: Provider<message.MessageFeature>, dataSourceFeature: Provider<datasource.DataSourceFeature>, lineUpDependency: Provider<lineupdependency.LineUpDependency>,
        ) = MainStatisticViewModelFactory(statisticUseCase, statisticBusinessUseCase, getSpecialEventInfoUseCase, router, gameId, teamId, errorHandler, getShortGameFlowUseCase, configFacade, analytics, dispatcherFeature, lottieConfigurator, rulesFeature, resourceManager, headerDelegate, connectionObserver, getThemeStreamUseCase, dispatchers, lineUpFeature, stadiumRepository, dispatchersFeature, resourceRepository, messageFeature, dataSourceFeature, lineUpDependency)
    }
}
