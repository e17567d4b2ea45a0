/*
 * Declares the graph for one game's main statistic screens: a nested factory builds it from
 * app-wide features and services plus the game's sourceName and id, and each inject overload fills
 * one fragment class. The same graph instance serves the plain list fragment and the component
 * fragment.
 */
package statistic.component;

import org.melvorix.statistic.main.common.presentation.MainStatisticComponentFragment;
import org.melvorix.statistic.main.plain_list.presentation.MainStatisticFragment;

/** The main statistic screens' graph of one game: it gives both screens their view-model factory. */
public interface StatisticComponent {
    /**
     * There is one overload per fragment class, and Java picks it by the argument's declared type,
     * so callers must pass the concrete fragment type.
     */
    void inject(MainStatisticFragment fragment);

    void inject(MainStatisticComponentFragment fragment);

    /** Makes the graph of game sourceName (team id, 0 for none) from the app's features and services. */
    interface StatisticComponentFactory {
        /**
         * All 35 arguments bind by position. Several slots look alike: dispatchersFeature and
         * dispatcherFeature, lottieEmptyConfigurator and lottieConfigurator, and resourceSource,
         * resourceFeature and resourceManager. Check the type at each slot when adding or moving
         * one. sourceName is the only String parameter and id the only long.
         */
        StatisticComponent create(specialevent.SpecialEventMainFeature specialEventMainFeature,
                coroutines.CoroutinesLib coroutinesLib, statistic.StatisticCoreApi statisticCoreApi,
                stadium.StadiumFeature stadiumFeature, configfeature.ConfigFeature configFeature,
                resources.ResourceSource resourceSource, remoteconfig.RemoteConfigFeature remoteConfigFeature,
                dispatchersfeature.DispatchersFeature dispatchersFeature,
                lottie.LottieEmptyConfigurator lottieEmptyConfigurator, resourcefeature.ResourceFeature resourceFeature,
                appsettings.AppSettingsFeature appSettingsFeature, router.Router router,
                org.melvorix.ui_common.utils.ErrorHandler errorHandler, config.ConfigRepository configRepository,
                network.ServiceGenerator serviceGenerator, sport.SportRepository sportRepository,
                rules.RulesFeature rulesFeature, String sourceName, org.melvorix.onexdatabase.OnexDatabase database,
                logger.LoggerService loggerService, themeusecase.GetThemeStreamUseCase getThemeStreamUseCase,
                themeusecase.GetThemeUseCase getThemeUseCase, org.melvorix.ui_common.utils.internet.ConnectionObserver connectionObserver,
                long id, org.melvorix.analytics.domain.scope.StatisticAnalytics analytics,
                dependency.ComponentDependency componentDependency, lottie.LottieConfigurator lottieConfigurator,
                services.GetServiceUseCase getServiceUseCase, requestparams.RequestParamsDataSource requestParamsDataSource,
                resources.ResourceManager resourceManager, lineupfeature.LineUpFeature lineUpFeature,
                datasource.DataSourceFeature dataSourceFeature, message.MessageFeature messageFeature,
                lineupdependency.LineUpDependency lineUpDependency, dispatcher.DispatcherFeature dispatcherFeature);
    }
}
