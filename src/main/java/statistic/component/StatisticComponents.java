/*
 * Builds the object graph for the statistic screens out of dagger provider objects. A factory
 * null-checks each of its arguments and constructs StatisticComponentImpl. That constructor runs
 * initUseCases, initRepositories and initFeatureViewModels in that order, and each phase assigns
 * provider fields that the later phases read. Passed-in instances are wrapped so that get() hands
 * back the same object, while small nested providers ask an owning feature for a repository or use
 * case on each get(). The five view-model providers are put in a class-keyed map, and each inject
 * call gives a fragment a fresh ViewModelFactory over that map.
 */
package statistic.component;

import remoteconfig.RemoteConfigFeature;

import androidx.lifecycle.ViewModel;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import services.GetServiceUseCase;
import themeusecase.GetThemeStreamUseCase;
import themeusecase.GetThemeUseCase;

import org.melvorix.analytics.domain.scope.StatisticAnalytics;
import org.melvorix.onexdatabase.OnexDatabase;
import org.melvorix.statistic.forecast.data.repository.ForecastStatisticsRepositoryImpl;
import org.melvorix.statistic.forecast.presentation.viewmodel.ForecastStatisticViewModel;
import org.melvorix.statistic.game_events.data.repository.GameEventsRepositoryImpl;
import org.melvorix.statistic.game_events.domain.GetGameEventsScenarioImpl;
import org.melvorix.statistic.game_events.presentation.viewmodel.GameEventsViewModel;
import org.melvorix.statistic.lastgames.data.repository.LastGameRepositoryImpl;
import org.melvorix.statistic.lineup.data.StatisticLineUpRepositoryImpl;
import org.melvorix.statistic.lineup.presentation.LineUpViewModel;
import org.melvorix.statistic.main.common.presentation.MainStatisticComponentFragment;
import org.melvorix.statistic.main.common.presentation.viewmodel.MainStatisticUdfViewModel;
import org.melvorix.statistic.main.common.presentation.viewmodel.StatisticViewModelDelegateImpl;
import org.melvorix.statistic.main.common.presentation.viewmodel.MainStatisticUdfViewModelFactory;
import org.melvorix.statistic.main.common.presentation.viewmodel.StatisticViewModelDelegateFactory;
import org.melvorix.statistic.main.plain_list.presentation.MainStatisticFragment;
import org.melvorix.statistic.main.plain_list.presentation.MainStatisticViewModel;
import org.melvorix.statistic.main.plain_list.presentation.MainStatisticViewModelFactory;
import org.melvorix.statistic.statistic_core.domain.usecases.GetSportUseCase;
import org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate;
import org.melvorix.statistic.statistic_core.presentation.delegates.GameDelegate;
import org.melvorix.statistic.statistic_core.presentation.delegates.StatisticDelegateFactory;
import org.melvorix.ui_common.utils.ErrorHandler;

/**
 * Static entry point to the graph; it holds no state of its own, and callers reach the component
 * only through createFactory.
 */
public final class StatisticComponents {
    /**
     * Private, so the class can't be instantiated and serves only as a namespace for createFactory
     * and the nested types.
     */
    private StatisticComponents() {
    }

    /**
     * Each call returns a new, stateless factory; the null holder only selects the public
     * constructor, which ignores it.
     */
    public static StatisticComponent.StatisticComponentFactory createFactory() {
        return new StatisticComponentFactoryImpl(null);
    }

    /**
     * Stateless factory: create is its only real work, and two calls with the same arguments yield
     * two separate component instances that share no providers.
     */
    public static final class StatisticComponentFactoryImpl implements StatisticComponent.StatisticComponentFactory {
        /**
         * The holder parameter is discarded; the call chains to the private no-argument
         * constructor, so a null holder, as passed by createFactory, is fine.
         */
        public StatisticComponentFactoryImpl(StatisticComponentHolder holder) {
            this();
        }

        /**
         * Gets its result in two steps: it rejects any null argument, then forwards all of them to
         * the component constructor. That constructor takes coroutinesLib before
         * specialEventMainFeature and configFeature before stadiumFeature, which is the reverse of
         * this method's parameter order, so keep the names matched when adding or moving a
         * parameter.
         */
        @Override
        public StatisticComponent create(specialevent.SpecialEventMainFeature specialEventMainFeature,
                coroutines.CoroutinesLib coroutinesLib, statistic.StatisticCoreApi statisticCoreApi,
                stadium.StadiumFeature stadiumFeature, configfeature.ConfigFeature configFeature,
                resources.ResourceSource resourceSource, RemoteConfigFeature remoteConfigFeature,
                dispatchersfeature.DispatchersFeature dispatchersFeature,
                lottie.LottieEmptyConfigurator lottieEmptyConfigurator, resourcefeature.ResourceFeature resourceFeature,
                appsettings.AppSettingsFeature appSettingsFeature, router.Router router,
                ErrorHandler errorHandler, config.ConfigRepository configRepository,
                network.ServiceGenerator serviceGenerator, sport.SportRepository sportRepository,
                rules.RulesFeature rulesFeature, String sourceName, OnexDatabase database,
                logger.LoggerService loggerService, GetThemeStreamUseCase getThemeStreamUseCase,
                GetThemeUseCase getThemeUseCase, org.melvorix.ui_common.utils.internet.ConnectionObserver connectionObserver,
                long id, StatisticAnalytics analytics, dependency.ComponentDependency componentDependency,
                lottie.LottieConfigurator lottieConfigurator, GetServiceUseCase getServiceUseCase,
                requestparams.RequestParamsDataSource requestParamsDataSource,
                resources.ResourceManager resourceManager, lineupfeature.LineUpFeature lineUpFeature,
                datasource.DataSourceFeature dataSourceFeature, message.MessageFeature messageFeature,
                lineupdependency.LineUpDependency lineUpDependency, dispatcher.DispatcherFeature dispatcherFeature) {
            // The checks run in parameter order, so when several arguments are null the
            // NullPointerException comes from the first one listed, and no provider or component
            // has been built yet.
            dagger.internal.Preconditions.checkNotNull(specialEventMainFeature);
            dagger.internal.Preconditions.checkNotNull(coroutinesLib);
            dagger.internal.Preconditions.checkNotNull(statisticCoreApi);
            dagger.internal.Preconditions.checkNotNull(stadiumFeature);
            dagger.internal.Preconditions.checkNotNull(configFeature);
            dagger.internal.Preconditions.checkNotNull(resourceSource);
            dagger.internal.Preconditions.checkNotNull(remoteConfigFeature);
            dagger.internal.Preconditions.checkNotNull(dispatchersFeature);
            dagger.internal.Preconditions.checkNotNull(lottieEmptyConfigurator);
            dagger.internal.Preconditions.checkNotNull(resourceFeature);
            dagger.internal.Preconditions.checkNotNull(appSettingsFeature);
            dagger.internal.Preconditions.checkNotNull(router);
            dagger.internal.Preconditions.checkNotNull(errorHandler);
            dagger.internal.Preconditions.checkNotNull(configRepository);
            dagger.internal.Preconditions.checkNotNull(serviceGenerator);
            dagger.internal.Preconditions.checkNotNull(sportRepository);
            dagger.internal.Preconditions.checkNotNull(rulesFeature);
            // Only null is rejected here; an empty source name passes and is handed unchanged to
            // every provider that reads sourceNameProvider.
            dagger.internal.Preconditions.checkNotNull(sourceName);
            dagger.internal.Preconditions.checkNotNull(database);
            dagger.internal.Preconditions.checkNotNull(loggerService);
            dagger.internal.Preconditions.checkNotNull(getThemeStreamUseCase);
            dagger.internal.Preconditions.checkNotNull(getThemeUseCase);
            dagger.internal.Preconditions.checkNotNull(connectionObserver);
            // The primitive id is autoboxed for this call, and a boxed value is never null, so any
            // id, including zero or a negative value, passes.
            dagger.internal.Preconditions.checkNotNull(id);
            dagger.internal.Preconditions.checkNotNull(analytics);
            dagger.internal.Preconditions.checkNotNull(componentDependency);
            dagger.internal.Preconditions.checkNotNull(lottieConfigurator);
            dagger.internal.Preconditions.checkNotNull(getServiceUseCase);
            dagger.internal.Preconditions.checkNotNull(requestParamsDataSource);
            dagger.internal.Preconditions.checkNotNull(resourceManager);
            dagger.internal.Preconditions.checkNotNull(lineUpFeature);
            dagger.internal.Preconditions.checkNotNull(dataSourceFeature);
            dagger.internal.Preconditions.checkNotNull(messageFeature);
            dagger.internal.Preconditions.checkNotNull(lineUpDependency);
            dagger.internal.Preconditions.checkNotNull(dispatcherFeature);
            // The id is boxed once with Long.valueOf, and that single Long is what idProvider
            // later returns. The trailing null picks the holder-taking constructor, which passes
            // everything on to the main constructor.
            return new StatisticComponentImpl(coroutinesLib, specialEventMainFeature, statisticCoreApi, configFeature,
                    stadiumFeature, resourceSource, remoteConfigFeature, dispatchersFeature, lottieEmptyConfigurator,
                    resourceFeature, appSettingsFeature, router, errorHandler, configRepository, serviceGenerator,
                    sportRepository, rulesFeature, sourceName, database, loggerService, getThemeStreamUseCase,
                    getThemeUseCase, connectionObserver, Long.valueOf(id), analytics, componentDependency,
                    lottieConfigurator, getServiceUseCase, requestParamsDataSource, resourceManager, lineUpFeature,
                    dataSourceFeature, messageFeature, lineUpDependency, dispatcherFeature, null);
        }

        /**
         * Reached only through the public holder constructor; the factory has no fields to set.
         */
        private StatisticComponentFactoryImpl() {
        }
    }

    /**
     * Graph instance for one statistic screen: its public provider fields are assigned during
     * construction and then read by the view-model factories and the two inject methods. The
     * component keeps every argument only inside the providers built from it, so all lookups go
     * through these fields.
     */
    public static final class StatisticComponentImpl implements StatisticComponent {
        /**
         * Every provider field starts null and is assigned once, in exactly one of the three init
         * methods. A factory built from a field that a later phase has not yet set would receive
         * null, so any new wiring must be placed after the phase that fills its inputs.
         */
        public dagger.internal.Provider<org.melvorix.statistic.statistic_core.domain.usecases.EvdeDexUiState> getTeamsInfoUseCaseProvider;
        public dagger.internal.Provider<TwoTeamHeaderDelegate> twoTeamHeaderDelegateProvider;
        public dagger.internal.Provider<org.melvorix.ui_common.utils.internet.ConnectionObserver> connectionObserverProvider;
        public dagger.internal.Provider<GetThemeStreamUseCase> getThemeStreamUseCaseProvider;
        public dagger.internal.Provider<lineupfeature.LineUpFeature> lineUpFeatureProvider;
        public dagger.internal.Provider<stadium.StadiumRepository> stadiumRepositoryProvider;
        public dagger.internal.Provider<dispatchersfeature.DispatchersFeature> dispatchersFeatureProvider;
        public dagger.internal.Provider<resources.ResourceRepository> resourceRepositoryProvider;
        public dagger.internal.Provider<message.MessageFeature> messageFeatureProvider;
        public dagger.internal.Provider<datasource.DataSourceFeature> dataSourceFeatureProvider;
        public dagger.internal.Provider<lineupdependency.LineUpDependency> lineUpDependencyProvider;
        /**
         * Set in initRepositories from 25 providers, and one of the five entries of
         * viewModelProviders.
         */
        public dagger.internal.Provider<MainStatisticViewModel> mainStatisticViewModelProvider;
        public dagger.internal.Provider<lottie.LottieEmptyConfigurator> lottieEmptyConfiguratorProvider;
        public dagger.internal.Provider<appsettings.AppSettingsFeature> appSettingsFeatureProvider;
        public dagger.internal.Provider<resourcefeature.ResourceFeature> resourceFeatureProvider;
        public dagger.internal.Provider<statisticsettings.SettingsFeature> settingsFeatureProvider;
        public dagger.internal.Provider<GameDelegate> gameDelegateProvider;
        /**
         * Wraps twoTeamHeaderDelegateProvider; the UDF view model reads it through a method
         * reference to get(), so a new delegate impl is requested each time that path is taken.
         */
        public dagger.internal.Provider<StatisticViewModelDelegateImpl> statisticViewModelDelegateImplProvider;
        public dagger.internal.Provider<network.ServiceGenerator> serviceGeneratorProvider;
        /**
         * Assigned through an inline cast in initRepositories, and the same object is passed to
         * the lineup repository factory.
         */
        public dagger.internal.Provider<org.melvorix.statistic.lineup.data.StatisticLineUpDataSource> lineUpRemoteDataSourceProvider;
        public dagger.internal.Provider<StatisticLineUpRepositoryImpl> statisticLineUpRepositoryImplProvider;
        public dagger.internal.Provider<lineupdomain.LineUpUseCase> lineUpUseCaseProvider;
        public dagger.internal.Provider<gameeventsdata.GameEventsDataSource> gameEventsDataSourceProvider;
        public dagger.internal.Provider<GameEventsRepositoryImpl> gameEventsRepositoryImplProvider;
        public dagger.internal.Provider<org.melvorix.statistic.game_events.domain.GameEventsUseCase> gameEventsUseCaseProvider;
        public dagger.internal.Provider<GetGameEventsScenarioImpl> getGameEventsScenarioImplProvider;
        public dagger.internal.Provider<lastgamesdata.LastGameRemoteDataSource> lastGameRemoteDataSourceProvider;
        /**
         * Shared source of the statistic repository: the info, update, statistic and teams-info
         * use-case factories all wrap it, and the UDF view model reads it directly through get().
         * Each get() goes back to statisticCoreApi.
         */
        public dagger.internal.Provider<statisticrepository.StatisticRepository> statisticRepositoryProvider;
        /**
         * The one provider in this graph wrapped in DoubleCheck, so every last-game repository
         * built by this component shares a single local data source.
         */
        public dagger.internal.Provider<lastgamesdata.LastGameLocalDataSource> lastGameLocalDataSourceProvider;
        public dagger.internal.Provider<org.melvorix.statistic.statistic_core.domain.usecases.StatisticUseCase> getStatisticInfoUseCaseProvider;
        public dagger.internal.Provider<LastGameRepositoryImpl> lastGameRepositoryImplProvider;
        public dagger.internal.Provider<GetServiceUseCase> getServiceUseCaseProvider;
        public dagger.internal.Provider<lastgamesdomain.LastGamesDelegate> lastGamesDelegateProvider;
        public dagger.internal.Provider<requestparams.RequestParamsDataSource> requestParamsDataSourceProvider;
        public dagger.internal.Provider<lastgamesdomain.LastGamesScenario> lastGamesScenarioProvider;
        public dagger.internal.Provider<statisticcoredata.StatisticCoreRepository> statisticCoreRepositoryProvider;
        public dagger.internal.Provider<forecastdata.ForecastDataSource> forecastDataSourceProvider;
        public dagger.internal.Provider<config.ConfigRepository> configRepositoryProvider;
        public dagger.internal.Provider<ForecastStatisticsRepositoryImpl> forecastStatisticsRepositoryImplProvider;
        public dagger.internal.Provider<statisticfeature.StatisticFeatureUseCase> statisticFeatureUseCaseProvider;
        public dagger.internal.Provider<forecastdomain.ForecastStatisticUseCase> forecastStatisticUseCaseProvider;
        public dagger.internal.Provider<GetThemeUseCase> getThemeUseCaseProvider;
        public dagger.internal.Provider<org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;
        public dagger.internal.Provider<statisticfeature.StatisticBusinessUseCase> statisticBusinessUseCaseProvider;
        /**
         * Built last among the heavy providers, in initFeatureViewModels, because it reads
         * providers from both earlier phases as well as the remote-config provider made just
         * before it.
         */
        public dagger.internal.Provider<MainStatisticUdfViewModel> mainStatisticUdfViewModelProvider;
        public dagger.internal.Provider<specialevent.GetSpecialEventInfoUseCase> getSpecialEventInfoUseCaseProvider;
        public dagger.internal.Provider<GameEventsViewModel> gameEventsViewModelProvider;
        public dagger.internal.Provider<router.Router> routerProvider;
        public dagger.internal.Provider<ForecastStatisticViewModel> forecastStatisticViewModelProvider;
        public dagger.internal.Provider<String> sourceNameProvider;
        public dagger.internal.Provider<LineUpViewModel> lineUpViewModelProvider;
        /**
         * Holds the boxed id from the factory; InstanceFactory returns that same Long object on
         * each get().
         */
        public dagger.internal.Provider<Long> idProvider;
        public dagger.internal.Provider<ErrorHandler> errorHandlerProvider;
        public dagger.internal.Provider<org.melvorix.statistic.statistic_core.domain.usecases.CancelAutoBetUseCase> updateStatisticUseCaseProvider;
        public dagger.internal.Provider<resourceprovider.ResourceProvider> configFacadeProvider;
        public dagger.internal.Provider<StatisticAnalytics> statisticAnalyticsProvider;
        public dagger.internal.Provider<dispatcher.DispatcherFeature> dispatcherFeatureProvider;
        public dagger.internal.Provider<lottie.LottieConfigurator> lottieConfiguratorProvider;
        public dagger.internal.Provider<rules.RulesFeature> rulesFeatureProvider;
        public dagger.internal.Provider<resources.ResourceManager> resourceManagerProvider;
        /**
         * A CoroutineDispatchersProvider, which asks coroutinesLib for its dispatchers on each
         * get() instead of caching them.
         */
        public dagger.internal.Provider<coroutines.CoroutineDispatchers> coroutineDispatchersProvider;
        public dagger.internal.Provider<sport.SportRepository> sportRepositoryProvider;
        public dagger.internal.Provider<GetSportUseCase> getSportUseCaseProvider;
        public dagger.internal.Provider<org.melvorix.statistic.statistic_core.domain.usecases.GetStatisticsDictionaryByTypeUseCase> getStatisticUseCaseProvider;
        /**
         * Self-reference to this component; nothing shown here reads it.
         */
        public final StatisticComponentImpl component = this;

        // The holder argument only distinguishes this constructor; it is always null.
        public StatisticComponentImpl(coroutines.CoroutinesLib coroutinesLib,
                specialevent.SpecialEventMainFeature specialEventMainFeature,
                statistic.StatisticCoreApi statisticCoreApi, configfeature.ConfigFeature configFeature,
                stadium.StadiumFeature stadiumFeature, resources.ResourceSource resourceSource,
                RemoteConfigFeature remoteConfigFeature, dispatchersfeature.DispatchersFeature dispatchersFeature,
                lottie.LottieEmptyConfigurator lottieEmptyConfigurator, resourcefeature.ResourceFeature resourceFeature,
                appsettings.AppSettingsFeature appSettingsFeature, router.Router router,
                ErrorHandler errorHandler, config.ConfigRepository configRepository,
                network.ServiceGenerator serviceGenerator, sport.SportRepository sportRepository,
                rules.RulesFeature rulesFeature, String sourceName, OnexDatabase database,
                logger.LoggerService loggerService, GetThemeStreamUseCase getThemeStreamUseCase,
                GetThemeUseCase getThemeUseCase, org.melvorix.ui_common.utils.internet.ConnectionObserver connectionObserver,
                Long id, StatisticAnalytics analytics, dependency.ComponentDependency componentDependency,
                lottie.LottieConfigurator lottieConfigurator, GetServiceUseCase getServiceUseCase,
                requestparams.RequestParamsDataSource requestParamsDataSource,
                resources.ResourceManager resourceManager, lineupfeature.LineUpFeature lineUpFeature,
                datasource.DataSourceFeature dataSourceFeature, message.MessageFeature messageFeature,
                lineupdependency.LineUpDependency lineUpDependency, dispatcher.DispatcherFeature dispatcherFeature,
                StatisticComponentHolder holder) {
            // Forwards every argument in the same order and drops the holder, so this overload and
            // the main constructor build identical graphs.
            this(coroutinesLib, specialEventMainFeature, statisticCoreApi, configFeature, stadiumFeature,
                    resourceSource, remoteConfigFeature, dispatchersFeature, lottieEmptyConfigurator, resourceFeature,
                    appSettingsFeature, router, errorHandler, configRepository, serviceGenerator, sportRepository,
                    rulesFeature, sourceName, database, loggerService, getThemeStreamUseCase, getThemeUseCase,
                    connectionObserver, id, analytics, componentDependency, lottieConfigurator, getServiceUseCase,
                    requestParamsDataSource, resourceManager, lineUpFeature, dataSourceFeature, messageFeature,
                    lineUpDependency, dispatcherFeature);
        }

        /**
         * Sets the fragment's view-model factory through injectMainStatisticFragment; the returned
         * fragment is ignored here.
         */
        @Override
        public void inject(MainStatisticFragment fragment) {
            injectMainStatisticFragment(fragment);
        }

        /**
         * Same as the plain-list overload, but for the component fragment, through its own members
         * injector.
         */
        @Override
        public void inject(MainStatisticComponentFragment fragment) {
            injectMainStatisticComponentFragment(fragment);
        }

        /**
         * First phase: wraps instances and builds the use-case providers that initRepositories and
         * initFeatureViewModels read, among them statisticRepositoryProvider,
         * requestParamsDataSourceProvider, coroutineDispatchersProvider and the id, source-name
         * and error-handler providers. Most parameters are not read here; the full list is passed
         * so that all three phases share one signature.
         */
        public final void initUseCases(coroutines.CoroutinesLib coroutinesLib,
                specialevent.SpecialEventMainFeature specialEventMainFeature,
                statistic.StatisticCoreApi statisticCoreApi, configfeature.ConfigFeature configFeature,
                stadium.StadiumFeature stadiumFeature, resources.ResourceSource resourceSource,
                RemoteConfigFeature remoteConfigFeature, dispatchersfeature.DispatchersFeature dispatchersFeature,
                lottie.LottieEmptyConfigurator lottieEmptyConfigurator, resourcefeature.ResourceFeature resourceFeature,
                appsettings.AppSettingsFeature appSettingsFeature, router.Router router,
                ErrorHandler errorHandler, config.ConfigRepository configRepository,
                network.ServiceGenerator serviceGenerator, sport.SportRepository sportRepository,
                rules.RulesFeature rulesFeature, String sourceName, OnexDatabase database,
                logger.LoggerService loggerService, GetThemeStreamUseCase getThemeStreamUseCase,
                GetThemeUseCase getThemeUseCase, org.melvorix.ui_common.utils.internet.ConnectionObserver connectionObserver,
                Long id, StatisticAnalytics analytics, dependency.ComponentDependency componentDependency,
                lottie.LottieConfigurator lottieConfigurator, GetServiceUseCase getServiceUseCase,
                requestparams.RequestParamsDataSource requestParamsDataSource,
                resources.ResourceManager resourceManager, lineupfeature.LineUpFeature lineUpFeature,
                datasource.DataSourceFeature dataSourceFeature, message.MessageFeature messageFeature,
                lineupdependency.LineUpDependency lineUpDependency, dispatcher.DispatcherFeature dispatcherFeature) {
            // The nested assignment sets statisticRepositoryProvider before the enclosing create
            // call receives it, so the field and the argument are the same provider object.
            getStatisticInfoUseCaseProvider = org.melvorix.statistic.statistic_core.domain.usecases.GetStatisticInfoUseCaseFactory.create(
                    statisticRepositoryProvider = new StatisticRepositoryProvider(statisticCoreApi));
            // InstanceFactory.create wraps an object that already exists, and every get() returns
            // that same object, never a new one.
            getServiceUseCaseProvider = dagger.internal.InstanceFactory.create(getServiceUseCase);
            // requestParamsDataSourceProvider is first assigned here, inline. The lineup,
            // game-events, last-game and forecast repositories built in the later phases all take
            // it.
            statisticCoreRepositoryProvider = statisticcoredata.StatisticCoreRepositoryFactory.create(
                    requestParamsDataSourceProvider = dagger.internal.InstanceFactory.create(requestParamsDataSource));
            // The local and configRepositoryProvider are one object; the cast only matches the
            // type the use-case factory expects.
            dagger.internal.Factory configRepositoryFactory = (dagger.internal.Factory) (configRepositoryProvider = dagger.internal.InstanceFactory.create(configRepository));
            // statisticCoreRepositoryProvider is cast to javax.inject.Provider only to satisfy the
            // factory's parameter type. The object is unchanged.
            statisticFeatureUseCaseProvider = statisticfeature.StatisticFeatureUseCaseFactory.create(
                    (javax.inject.Provider) statisticCoreRepositoryProvider, configRepositoryFactory);
            // The local and getThemeUseCaseProvider are one object. The business use case receives
            // it through the local, while the UDF view model later receives the field.
            dagger.internal.Factory getThemeUseCaseFactory = (dagger.internal.Factory) (getThemeUseCaseProvider = dagger.internal.InstanceFactory.create(getThemeUseCase));
            // Combines three providers: the service use case, the feature use case built just
            // above, and the theme use case; MainStatisticViewModel later reads the result.
            statisticBusinessUseCaseProvider = statisticfeature.StatisticBusinessUseCaseFactory.create(getServiceUseCaseProvider,
                    statisticFeatureUseCaseProvider, getThemeUseCaseFactory);
            // Defers the lookup: specialEventMainFeature.getSpecialEventInfoUseCase() runs on each
            // get(), not at construction.
            getSpecialEventInfoUseCaseProvider = new GetSpecialEventInfoUseCaseProvider(specialEventMainFeature);
            routerProvider = dagger.internal.InstanceFactory.create(router);
            sourceNameProvider = dagger.internal.InstanceFactory.create(sourceName);
            // id is already a Long here, so each get() returns the same boxed object the factory
            // created.
            idProvider = dagger.internal.InstanceFactory.create(id);
            errorHandlerProvider = dagger.internal.InstanceFactory.create(errorHandler);
            // Built over the same repository provider as the info use case; its result is read by
            // MainStatisticViewModel, the UDF view model and the two-team header delegate.
            updateStatisticUseCaseProvider = org.melvorix.statistic.statistic_core.domain.usecases.UpdateStatisticUseCaseFactory.create(
                    statisticRepositoryProvider);
            // Despite the field's name, it supplies the ResourceProvider that
            // configFeature.getConfigFacade() returns, and it asks again on every get().
            configFacadeProvider = new ConfigFacadeProvider(configFeature);
            statisticAnalyticsProvider = dagger.internal.InstanceFactory.create(analytics);
            dispatcherFeatureProvider = dagger.internal.InstanceFactory.create(dispatcherFeature);
            lottieConfiguratorProvider = dagger.internal.InstanceFactory.create(lottieConfigurator);
            rulesFeatureProvider = dagger.internal.InstanceFactory.create(rulesFeature);
            // Besides the view models, a UDF lambda reads this provider and calls getContext() on
            // the manager it returns each time that lambda runs.
            resourceManagerProvider = dagger.internal.InstanceFactory.create(resourceManager);
            // Must precede the repositories in initRepositories, which all take
            // coroutineDispatchersProvider.
            coroutineDispatchersProvider = new CoroutineDispatchersProvider(coroutinesLib);
            // The local and sportRepositoryProvider are one object; the cast matches the factory's
            // parameter type.
            dagger.internal.Factory sportRepositoryFactory = (dagger.internal.Factory) (sportRepositoryProvider = dagger.internal.InstanceFactory.create(sportRepository));
            // The sport use case reads only the sport repository; the two-team header delegate is
            // its only reader in this graph.
            getSportUseCaseProvider = org.melvorix.statistic.statistic_core.domain.usecases.GetSportUseCaseFactory.create(
                    sportRepositoryFactory);
            // A third use case over statisticRepositoryProvider; it also feeds only the two-team
            // header delegate.
            getStatisticUseCaseProvider = org.melvorix.statistic.statistic_core.domain.usecases.GetStatisticUseCaseFactory.create(
                    statisticRepositoryProvider);
        }

        /**
         * Second phase: builds the header delegate, MainStatisticViewModel and the lineup and
         * game-events data chains. It reads the phase-one fields and must run before
         * initFeatureViewModels, whose first statement needs gameEventsUseCaseProvider from here.
         */
        public final void initRepositories(coroutines.CoroutinesLib coroutinesLib,
                specialevent.SpecialEventMainFeature specialEventMainFeature,
                statistic.StatisticCoreApi statisticCoreApi, configfeature.ConfigFeature configFeature,
                stadium.StadiumFeature stadiumFeature, resources.ResourceSource resourceSource,
                RemoteConfigFeature remoteConfigFeature, dispatchersfeature.DispatchersFeature dispatchersFeature,
                lottie.LottieEmptyConfigurator lottieEmptyConfigurator, resourcefeature.ResourceFeature resourceFeature,
                appsettings.AppSettingsFeature appSettingsFeature, router.Router router,
                ErrorHandler errorHandler, config.ConfigRepository configRepository,
                network.ServiceGenerator serviceGenerator, sport.SportRepository sportRepository,
                rules.RulesFeature rulesFeature, String sourceName, OnexDatabase database,
                logger.LoggerService loggerService, GetThemeStreamUseCase getThemeStreamUseCase,
                GetThemeUseCase getThemeUseCase, org.melvorix.ui_common.utils.internet.ConnectionObserver connectionObserver,
                Long id, StatisticAnalytics analytics, dependency.ComponentDependency componentDependency,
                lottie.LottieConfigurator lottieConfigurator, GetServiceUseCase getServiceUseCase,
                requestparams.RequestParamsDataSource requestParamsDataSource,
                resources.ResourceManager resourceManager, lineupfeature.LineUpFeature lineUpFeature,
                datasource.DataSourceFeature dataSourceFeature, message.MessageFeature messageFeature,
                lineupdependency.LineUpDependency lineUpDependency, dispatcher.DispatcherFeature dispatcherFeature) {
            // The teams-info factory is built from the statistic repository provider. It is stored
            // in the field and, through the cast local, passed as the fifth argument of the header
            // delegate factory.
            org.melvorix.statistic.statistic_core.domain.usecases.GetTeamsInfoUseCaseFactory getTeamsInfoUseCaseFactory = (org.melvorix.statistic.statistic_core.domain.usecases.GetTeamsInfoUseCaseFactory) (getTeamsInfoUseCaseProvider = org.melvorix.statistic.statistic_core.domain.usecases.GetTeamsInfoUseCaseFactory.create(statisticRepositoryProvider));
            // Takes its seven inputs in this fixed order. The result is shared by
            // MainStatisticViewModel, the delegate impl and the game-events and forecast view
            // models, so a change to its inputs reaches all four.
            twoTeamHeaderDelegateProvider = StatisticDelegateFactory.create(updateStatisticUseCaseProvider, getSportUseCaseProvider,
                    getStatisticUseCaseProvider, errorHandlerProvider, getTeamsInfoUseCaseFactory, resourceManagerProvider,
                    sourceNameProvider);
            // The next instance wrappers must exist before the MainStatisticViewModel factory call
            // below, which reads each of them.
            connectionObserverProvider = dagger.internal.InstanceFactory.create(connectionObserver);
            getThemeStreamUseCaseProvider = dagger.internal.InstanceFactory.create(getThemeStreamUseCase);
            lineUpFeatureProvider = dagger.internal.InstanceFactory.create(lineUpFeature);
            // Unlike the wrappers around it, this asks stadiumFeature for the repository on each
            // get().
            stadiumRepositoryProvider = new StadiumRepositoryProvider(stadiumFeature);
            dispatchersFeatureProvider = dagger.internal.InstanceFactory.create(dispatchersFeature);
            // Resolves the ResourceRepository from resourceSource lazily, on each get().
            resourceRepositoryProvider = new ResourceRepositoryProvider(resourceSource);
            messageFeatureProvider = dagger.internal.InstanceFactory.create(messageFeature);
            dataSourceFeatureProvider = dagger.internal.InstanceFactory.create(dataSourceFeature);
            // The local and lineUpDependencyProvider are one object. MainStatisticViewModel takes
            // the local.
            dagger.internal.Factory lineUpDependencyFactory = (dagger.internal.Factory) (lineUpDependencyProvider = dagger.internal.InstanceFactory.create(lineUpDependency));
            // Argument order must match MainStatisticViewModelFactory.create exactly: a swap
            // between two providers of the same type, such as the two dispatcher features, would
            // still compile. The cast on the business use case only satisfies the parameter type.
            mainStatisticViewModelProvider = MainStatisticViewModelFactory.create(getStatisticInfoUseCaseProvider,
                    (javax.inject.Provider) statisticBusinessUseCaseProvider, getSpecialEventInfoUseCaseProvider,
                    routerProvider, sourceNameProvider, idProvider, errorHandlerProvider, updateStatisticUseCaseProvider,
                    configFacadeProvider, statisticAnalyticsProvider, dispatcherFeatureProvider,
                    lottieConfiguratorProvider, rulesFeatureProvider, resourceManagerProvider,
                    twoTeamHeaderDelegateProvider, connectionObserverProvider, getThemeStreamUseCaseProvider,
                    coroutineDispatchersProvider, lineUpFeatureProvider, stadiumRepositoryProvider,
                    dispatchersFeatureProvider, resourceRepositoryProvider, messageFeatureProvider,
                    dataSourceFeatureProvider, lineUpDependencyFactory);
            // These three wrappers are set here but read later: the lottie-empty configurator by
            // the UDF view model, and the app-settings and resource features by the game delegate
            // just below.
            lottieEmptyConfiguratorProvider = dagger.internal.InstanceFactory.create(lottieEmptyConfigurator);
            appSettingsFeatureProvider = dagger.internal.InstanceFactory.create(appSettingsFeature);
            resourceFeatureProvider = dagger.internal.InstanceFactory.create(resourceFeature);
            // The settingsFeature local and the field are one SettingsFeatureProvider; it fetches
            // from statisticCoreApi on each get().
            SettingsFeatureProvider settingsFeature = (SettingsFeatureProvider) (settingsFeatureProvider = new SettingsFeatureProvider(statisticCoreApi));
            // No view model reads gameDelegateProvider: the UDF view model takes its own game
            // delegate (DeleteOrderUseCase) in initFeatureViewModels.
            gameDelegateProvider = org.melvorix.statistic.statistic_core.presentation.delegates.GameDelegateFactory.create(
                    appSettingsFeatureProvider, routerProvider, idProvider, resourceFeatureProvider, settingsFeature);
            // Wraps the two-team header delegate provider, which was assigned earlier in this
            // method and so is already non-null here.
            statisticViewModelDelegateImplProvider = StatisticViewModelDelegateFactory.create(twoTeamHeaderDelegateProvider);
            // serviceGeneratorProvider is first assigned here, inside the argument. The
            // game-events data source below and the last-game and forecast data sources in
            // initFeatureViewModels read it, so this line must stay ahead of them.
            org.melvorix.statistic.lineup.data.LineUpDataSourceFactory lineUpRemoteDataSourceFactory = (org.melvorix.statistic.lineup.data.LineUpDataSourceFactory) (lineUpRemoteDataSourceProvider = org.melvorix.statistic.lineup.data.LineUpDataSourceFactory.create(serviceGeneratorProvider = dagger.internal.InstanceFactory.create(serviceGenerator)));
            // Assigns the lineup repository provider inline and wraps it in the use case. The
            // repository takes dispatchers, then the remote data source factory, then request
            // params.
            lineUpUseCaseProvider = lineupdomain.LineUpUseCaseFactory.create(statisticLineUpRepositoryImplProvider = org.melvorix.statistic.lineup.data.StatisticLineUpRepositoryFactory.create(
                    coroutineDispatchersProvider, lineUpRemoteDataSourceFactory, requestParamsDataSourceProvider));
            // Builds a chain from the inside out: data source from the service generator, then a
            // repository from it with dispatchers and request params, then the use case. Each
            // inner provider is stored in its field as a side effect.
            gameEventsUseCaseProvider = org.melvorix.statistic.game_events.domain.GameEventsUseCaseFactory.create(
                    gameEventsRepositoryImplProvider = org.melvorix.statistic.game_events.data.repository.GameEventsRepositoryImplFactory.create(
                            gameEventsDataSourceProvider = gameeventsdata.GameEventsDataSourceFactory.create(serviceGeneratorProvider),
                            coroutineDispatchersProvider, requestParamsDataSourceProvider));
        }

        /**
         * Third phase: builds the game-events scenario, the last-game and forecast chains, the
         * remote-config provider and four view-model providers. It relies on fields from both
         * earlier phases, so the constructor must call it last.
         */
        public final void initFeatureViewModels(coroutines.CoroutinesLib coroutinesLib,
                specialevent.SpecialEventMainFeature specialEventMainFeature,
                statistic.StatisticCoreApi statisticCoreApi, configfeature.ConfigFeature configFeature,
                stadium.StadiumFeature stadiumFeature, resources.ResourceSource resourceSource,
                RemoteConfigFeature remoteConfigFeature, dispatchersfeature.DispatchersFeature dispatchersFeature,
                lottie.LottieEmptyConfigurator lottieEmptyConfigurator, resourcefeature.ResourceFeature resourceFeature,
                appsettings.AppSettingsFeature appSettingsFeature, router.Router router,
                ErrorHandler errorHandler, config.ConfigRepository configRepository,
                network.ServiceGenerator serviceGenerator, sport.SportRepository sportRepository,
                rules.RulesFeature rulesFeature, String sourceName, OnexDatabase database,
                logger.LoggerService loggerService, GetThemeStreamUseCase getThemeStreamUseCase,
                GetThemeUseCase getThemeUseCase, org.melvorix.ui_common.utils.internet.ConnectionObserver connectionObserver,
                Long id, StatisticAnalytics analytics, dependency.ComponentDependency componentDependency,
                lottie.LottieConfigurator lottieConfigurator, GetServiceUseCase getServiceUseCase,
                requestparams.RequestParamsDataSource requestParamsDataSource,
                resources.ResourceManager resourceManager, lineupfeature.LineUpFeature lineUpFeature,
                datasource.DataSourceFeature dataSourceFeature, message.MessageFeature messageFeature,
                lineupdependency.LineUpDependency lineUpDependency, dispatcher.DispatcherFeature dispatcherFeature) {
            // Needs gameEventsUseCaseProvider from initRepositories. The resulting scenario is
            // read by the game-events view model.
            getGameEventsScenarioImplProvider = org.melvorix.statistic.game_events.domain.GetGameEventsScenarioImplFactory.create(
                    getServiceUseCaseProvider, gameEventsUseCaseProvider);
            // Reads serviceGeneratorProvider, which was set in initRepositories; running this
            // phase first would pass null here.
            lastGameRemoteDataSourceProvider = lastgamesdata.LastGameRemoteDataSourceFactory.create(serviceGeneratorProvider);
            // DoubleCheck.provider caches the first instance made and returns it on later get()
            // calls, including calls from different threads, so the local data source is built
            // once per component.
            dagger.internal.Provider lastGameLocalDataSource = lastGameLocalDataSourceProvider = dagger.internal.DoubleCheck.provider(lastgamesdi.LastGameLocalDataSourceFactory.create());
            // Repository inputs, in order: dispatchers, remote source, the cached local source,
            // request params. The repository provider is stored inline and then wrapped by the
            // delegate.
            lastGamesDelegateProvider = lastgamesdomain.LastGamesDelegateFactory.create(
                    lastGameRepositoryImplProvider = org.melvorix.statistic.lastgames.data.repository.LastGameRepositoryImplFactory.create(
                            coroutineDispatchersProvider, lastGameRemoteDataSourceProvider, lastGameLocalDataSource,
                            requestParamsDataSourceProvider));
            // Last-games delegate and scenario both sit on the same repository provider; no view
            // model reads either.
            lastGamesScenarioProvider = lastgamesdomain.LastGamesScenarioFactory.create((javax.inject.Provider) lastGameRepositoryImplProvider);
            // Unlike the lineup and game-events repositories, the forecast repository takes
            // request params before dispatchers; keep that order when editing.
            forecastStatisticUseCaseProvider = forecastdomain.ForecastStatisticUseCaseFactory.create(
                    forecastStatisticsRepositoryImplProvider = org.melvorix.statistic.forecast.data.repository.ForecastStatisticsRepositoryImplFactory.create(
                            forecastDataSourceProvider = forecastdata.ForecastDataSourceFactory.create(serviceGeneratorProvider),
                            requestParamsDataSourceProvider, coroutineDispatchersProvider));
            // The local is captured by the RemoteConfigRepository lambda in the UDF call below.
            // Each run of that lambda calls get() twice, once for the repository and once for
            // IsBettingDisabledUseCase, and each get() asks remoteConfigFeature afresh. The
            // provider itself is also passed as the last UDF argument.
            GetRemoteConfigUseCaseProvider remoteConfigUseCase = (GetRemoteConfigUseCaseProvider) (getRemoteConfigUseCaseProvider = new GetRemoteConfigUseCaseProvider(remoteConfigFeature));
            // The largest view model. It takes 34 providers in its factory's declared order, and
            // uses lottieEmptyConfigurator where MainStatisticViewModel uses lottieConfigurator.
            // Any provider it reads that is still null at this point would be passed as null.
            // Where this graph holds no provider of a type the UDF factory takes, the type's own
            // instance is made on get() (TabsUseCase's chosen team tabs are kept for the app's run).
            mainStatisticUdfViewModelProvider = MainStatisticUdfViewModelFactory.create(sourceNameProvider, idProvider,
                    getStatisticInfoUseCaseProvider, lineupdata.LineUpDataUseCase::new,
                    getSpecialEventInfoUseCaseProvider, routerProvider, errorHandlerProvider,
                    updateStatisticUseCaseProvider, configFacadeProvider, statisticAnalyticsProvider,
                    scope.StatisticScope::new, lottieEmptyConfiguratorProvider, rulesFeatureProvider,
                    resourceManagerProvider, connectionObserverProvider, getThemeUseCaseProvider,
                    getThemeStreamUseCaseProvider, coroutineDispatchersProvider, () -> new usersettings.SettingsRepository(serviceGeneratorProvider.get()),
                    favorite.FavoriteRepository::new, org.melvorix.statistic.statistic_core.presentation.delegates.DeleteOrderUseCase::new,
                    statisticViewModelDelegateImplProvider::get, tabs.TabsUseCase::new,
                    header.HeaderUseCase::new, sports.SportRepository::new, lineUpUseCaseProvider::get,
                    user.UserManager::new, gameevents.GameEventsRepository::new,
                    gameEventsUseCaseProvider,
                    lineUpUseCaseProvider, statisticRepositoryProvider::get,
                    () -> new remoteconfig.RemoteConfigRepository(resourceManagerProvider.get().getContext(), remoteConfigUseCase.get(),
                            new org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase(remoteConfigUseCase.get())), remoteConfigUseCase);
            // Reads the scenario built at the top of this method, plus shared providers from the
            // earlier phases.
            gameEventsViewModelProvider = org.melvorix.statistic.game_events.presentation.viewmodel.GameEventsViewModelFactory.create(
                    getGameEventsScenarioImplProvider, lottieConfiguratorProvider, twoTeamHeaderDelegateProvider,
                    connectionObserverProvider, errorHandlerProvider, idProvider, sourceNameProvider,
                    getThemeStreamUseCaseProvider, coroutineDispatchersProvider);
            // The cast on the forecast use-case provider only matches the factory's parameter
            // type; the other inputs are the shared header, connection, theme and dispatcher
            // providers.
            forecastStatisticViewModelProvider = org.melvorix.statistic.forecast.presentation.viewmodel.ForecastStatisticViewModelFactory.create(
                    (javax.inject.Provider) forecastStatisticUseCaseProvider, sourceNameProvider, idProvider,
                    errorHandlerProvider, lottieConfiguratorProvider, twoTeamHeaderDelegateProvider,
                    connectionObserverProvider, getThemeStreamUseCaseProvider, coroutineDispatchersProvider);
            // Built from the lineup use case assigned in initRepositories, cast for the factory's
            // parameter type; unlike the game-events and forecast view models, it takes the router
            // and config facade but not the header delegate.
            lineUpViewModelProvider = org.melvorix.statistic.lineup.presentation.LineUpViewModelFactory.create(sourceNameProvider,
                    idProvider, (javax.inject.Provider) lineUpUseCaseProvider, errorHandlerProvider, configFacadeProvider,
                    resourceManagerProvider, lottieConfiguratorProvider, connectionObserverProvider, routerProvider);
        }

        /**
         * Each call builds a new ViewModelFactory over a fresh provider map. The fragment is
         * returned for chaining, and callers may ignore it, as inject does.
         */
        @CanIgnoreReturnValue
        public final MainStatisticComponentFragment injectMainStatisticComponentFragment(MainStatisticComponentFragment fragment) {
            org.melvorix.statistic.main.common.presentation.MainStatisticComponentFragmentMembersInjector.injectViewModelFactory(fragment,
                    viewModelFactory());
            return fragment;
        }

        /**
         * Same flow as the component-fragment injector, but through MainStatisticFragmentInjector.
         */
        @CanIgnoreReturnValue
        public final MainStatisticFragment injectMainStatisticFragment(MainStatisticFragment fragment) {
            org.melvorix.statistic.main.plain_list.presentation.MainStatisticFragmentInjector.injectViewModelFactory(fragment,
                    viewModelFactory());
            return fragment;
        }

        /**
         * Builds a new map on each call, presized for its five entries. Each key is a distinct
         * view-model class, and the raw casts let typed providers stand in for
         * Provider<ViewModel>. A view model is built only when the factory calls get() on its
         * entry.
         */
        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders() {
            return dagger.internal.MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(5)
                    .put(MainStatisticViewModel.class, (javax.inject.Provider) mainStatisticViewModelProvider)
                    .put(MainStatisticUdfViewModel.class, (javax.inject.Provider) mainStatisticUdfViewModelProvider)
                    .put(GameEventsViewModel.class, (javax.inject.Provider) gameEventsViewModelProvider)
                    .put(ForecastStatisticViewModel.class, (javax.inject.Provider) forecastStatisticViewModelProvider)
                    .put(LineUpViewModel.class, (javax.inject.Provider) lineUpViewModelProvider).build();
        }

        /**
         * A new factory per call, backed by the map from viewModelProviders.
         */
        public final org.melvorix.ui_common.viewmodel.core.ViewModelFactory viewModelFactory() {
            return new org.melvorix.ui_common.viewmodel.core.ViewModelFactory(viewModelProviders());
        }

        /**
         * Main constructor. The three phases must run in this order: each one reads provider
         * fields assigned by the ones before it, and a field read too early would be passed on as
         * null.
         */
        public StatisticComponentImpl(coroutines.CoroutinesLib coroutinesLib,
                specialevent.SpecialEventMainFeature specialEventMainFeature,
                statistic.StatisticCoreApi statisticCoreApi, configfeature.ConfigFeature configFeature,
                stadium.StadiumFeature stadiumFeature, resources.ResourceSource resourceSource,
                RemoteConfigFeature remoteConfigFeature, dispatchersfeature.DispatchersFeature dispatchersFeature,
                lottie.LottieEmptyConfigurator lottieEmptyConfigurator, resourcefeature.ResourceFeature resourceFeature,
                appsettings.AppSettingsFeature appSettingsFeature, router.Router router,
                ErrorHandler errorHandler, config.ConfigRepository configRepository,
                network.ServiceGenerator serviceGenerator, sport.SportRepository sportRepository,
                rules.RulesFeature rulesFeature, String sourceName, OnexDatabase database,
                logger.LoggerService loggerService, GetThemeStreamUseCase getThemeStreamUseCase,
                GetThemeUseCase getThemeUseCase, org.melvorix.ui_common.utils.internet.ConnectionObserver connectionObserver,
                Long id, StatisticAnalytics analytics, dependency.ComponentDependency componentDependency,
                lottie.LottieConfigurator lottieConfigurator, GetServiceUseCase getServiceUseCase,
                requestparams.RequestParamsDataSource requestParamsDataSource,
                resources.ResourceManager resourceManager, lineupfeature.LineUpFeature lineUpFeature,
                datasource.DataSourceFeature dataSourceFeature, message.MessageFeature messageFeature,
                lineupdependency.LineUpDependency lineUpDependency, dispatcher.DispatcherFeature dispatcherFeature) {
            // Must be first: repositories and view models need the statistic repository,
            // dispatchers and request-params providers made here.
            initUseCases(coroutinesLib, specialEventMainFeature, statisticCoreApi, configFeature, stadiumFeature,
                    resourceSource, remoteConfigFeature, dispatchersFeature, lottieEmptyConfigurator, resourceFeature,
                    appSettingsFeature, router, errorHandler, configRepository, serviceGenerator, sportRepository,
                    rulesFeature, sourceName, database, loggerService, getThemeStreamUseCase, getThemeUseCase,
                    connectionObserver, id, analytics, componentDependency, lottieConfigurator, getServiceUseCase,
                    requestParamsDataSource, resourceManager, lineUpFeature, dataSourceFeature, messageFeature,
                    lineUpDependency, dispatcherFeature);
            // Must come second: it reads phase-one fields and sets the service-generator and
            // game-events use-case providers that the last phase needs.
            initRepositories(coroutinesLib, specialEventMainFeature, statisticCoreApi, configFeature, stadiumFeature,
                    resourceSource, remoteConfigFeature, dispatchersFeature, lottieEmptyConfigurator, resourceFeature,
                    appSettingsFeature, router, errorHandler, configRepository, serviceGenerator, sportRepository,
                    rulesFeature, sourceName, database, loggerService, getThemeStreamUseCase, getThemeUseCase,
                    connectionObserver, id, analytics, componentDependency, lottieConfigurator, getServiceUseCase,
                    requestParamsDataSource, resourceManager, lineUpFeature, dataSourceFeature, messageFeature,
                    lineUpDependency, dispatcherFeature);
            // Last, because it reads providers from both earlier phases.
            initFeatureViewModels(coroutinesLib, specialEventMainFeature, statisticCoreApi, configFeature,
                    stadiumFeature, resourceSource, remoteConfigFeature, dispatchersFeature, lottieEmptyConfigurator,
                    resourceFeature, appSettingsFeature, router, errorHandler, configRepository, serviceGenerator,
                    sportRepository, rulesFeature, sourceName, database, loggerService, getThemeStreamUseCase,
                    getThemeUseCase, connectionObserver, id, analytics, componentDependency, lottieConfigurator,
                    getServiceUseCase, requestParamsDataSource, resourceManager, lineUpFeature, dataSourceFeature,
                    messageFeature, lineUpDependency, dispatcherFeature);
        }

        /**
         * Lazy bridge to statisticCoreApi: it stores the api and defers each lookup to get().
         */
        public static final class StatisticRepositoryProvider implements dagger.internal.Provider<statisticrepository.StatisticRepository> {
            public final statistic.StatisticCoreApi statisticCoreApi;

            public StatisticRepositoryProvider(statistic.StatisticCoreApi statisticCoreApi) {
                this.statisticCoreApi = statisticCoreApi;
            }

            @Override
            public statisticrepository.StatisticRepository get() {
                // checkNotNullFromComponent throws a NullPointerException if the api returns null;
                // otherwise it returns the repository unchanged.
                return dagger.internal.Preconditions.checkNotNullFromComponent(statisticCoreApi.getStatisticRepository());
            }
        }

        /**
         * Lazy bridge that resolves the special-event use case from its feature on each get().
         */
        public static final class GetSpecialEventInfoUseCaseProvider implements dagger.internal.Provider<specialevent.GetSpecialEventInfoUseCase> {
            public final specialevent.SpecialEventMainFeature specialEventMainFeature;

            public GetSpecialEventInfoUseCaseProvider(specialevent.SpecialEventMainFeature specialEventMainFeature) {
                this.specialEventMainFeature = specialEventMainFeature;
            }

            @Override
            public specialevent.GetSpecialEventInfoUseCase get() {
                // A null use case from the feature fails here with a NullPointerException, not
                // later inside the view model.
                return dagger.internal.Preconditions.checkNotNullFromComponent(specialEventMainFeature.getSpecialEventInfoUseCase());
            }
        }

        /**
         * Stores configFeature and reads its config facade on every get(), returning it as a
         * ResourceProvider.
         */
        public static final class ConfigFacadeProvider implements dagger.internal.Provider<resourceprovider.ResourceProvider> {
            public final configfeature.ConfigFeature configFeature;

            public ConfigFacadeProvider(configfeature.ConfigFeature configFeature) {
                this.configFeature = configFeature;
            }

            @Override
            public resourceprovider.ResourceProvider get() {
                // Fails fast with a NullPointerException if getConfigFacade() returns null.
                return dagger.internal.Preconditions.checkNotNullFromComponent(configFeature.getConfigFacade());
            }
        }

        /**
         * Resolves dispatchers from coroutinesLib on every get(); nothing is cached.
         */
        public static final class CoroutineDispatchersProvider implements dagger.internal.Provider<coroutines.CoroutineDispatchers> {
            public final coroutines.CoroutinesLib coroutinesLib;

            public CoroutineDispatchersProvider(coroutines.CoroutinesLib coroutinesLib) {
                this.coroutinesLib = coroutinesLib;
            }

            @Override
            public coroutines.CoroutineDispatchers get() {
                // Throws a NullPointerException when coroutinesLib returns no dispatchers, which
                // surfaces the first time a repository or view model is built.
                return dagger.internal.Preconditions.checkNotNullFromComponent(coroutinesLib.getCoroutineDispatchers());
            }
        }

        /**
         * Lazy bridge from stadiumFeature, read only by MainStatisticViewModel in this graph.
         */
        public static final class StadiumRepositoryProvider implements dagger.internal.Provider<stadium.StadiumRepository> {
            public final stadium.StadiumFeature stadiumFeature;

            public StadiumRepositoryProvider(stadium.StadiumFeature stadiumFeature) {
                this.stadiumFeature = stadiumFeature;
            }

            @Override
            public stadium.StadiumRepository get() {
                // Returns the feature's repository or throws a NullPointerException if it is null.
                return dagger.internal.Preconditions.checkNotNullFromComponent(stadiumFeature.getStadiumRepository());
            }
        }

        /**
         * Lazy bridge that takes the ResourceRepository from resourceSource on each get().
         */
        public static final class ResourceRepositoryProvider implements dagger.internal.Provider<resources.ResourceRepository> {
            public final resources.ResourceSource resourceSource;

            public ResourceRepositoryProvider(resources.ResourceSource resourceSource) {
                this.resourceSource = resourceSource;
            }

            @Override
            public resources.ResourceRepository get() {
                // A null repository from resourceSource raises a NullPointerException here.
                return dagger.internal.Preconditions.checkNotNullFromComponent(resourceSource.getResourceRepository());
            }
        }

        /**
         * Second bridge over statisticCoreApi, this one for the settings feature; the game
         * delegate is its only reader here.
         */
        public static final class SettingsFeatureProvider implements dagger.internal.Provider<statisticsettings.SettingsFeature> {
            public final statistic.StatisticCoreApi statisticCoreApi;

            public SettingsFeatureProvider(statistic.StatisticCoreApi statisticCoreApi) {
                this.statisticCoreApi = statisticCoreApi;
            }

            @Override
            public statisticsettings.SettingsFeature get() {
                // Throws a NullPointerException if statisticCoreApi has no settings feature.
                return dagger.internal.Preconditions.checkNotNullFromComponent(statisticCoreApi.getSettingsFeature());
            }
        }

        /**
         * Bridge to remoteConfigFeature; the UDF view model and its RemoteConfigRepository lambda
         * both call get() on it.
         */
        public static final class GetRemoteConfigUseCaseProvider implements dagger.internal.Provider<org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase> {
            public final RemoteConfigFeature remoteConfigFeature;

            public GetRemoteConfigUseCaseProvider(RemoteConfigFeature remoteConfigFeature) {
                this.remoteConfigFeature = remoteConfigFeature;
            }

            @Override
            public org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase get() {
                // Returns the use case or throws a NullPointerException if remoteConfigFeature
                // returns null.
                return dagger.internal.Preconditions.checkNotNullFromComponent(remoteConfigFeature.getRemoteConfigUseCase());
            }
        }
    }
}
