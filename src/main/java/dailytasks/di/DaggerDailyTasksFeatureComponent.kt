/*
 * Builds the daily tasks feature's graph by hand. factory() returns one shared factory, whose
 * create packs the network, request-parameter, token and dispatcher objects into
 * DailyTasksDependencies and hands those, with nine other objects, to a Component. The Component
 * implements both the graph and the feature, so getDailyTasksFeature returns the component itself.
 * Its repository and dialog launcher are made lazily, once per component, and every getter that
 * needs them shares them. The navigator, settings, state provider and balance provider are made
 * anew on each call.
 */
package dailytasks.di

import app.navbar.RouterHolder
import authorization.GetAuthorizationStateUseCase
import authorization.ObserveLoginStateUseCase
import balance.BalanceFeature
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutineDispatchers
import dailytasks.api.DailyTasksBalanceProvider
import dailytasks.api.DailyTasksDependencies
import dailytasks.api.DailyTasksFeature
import dailytasks.domain.DailyTasksNavigator
import dailytasks.domain.DailyTasksSettings
import dailytasks.domain.DailyTasksStateProvider
import dailytasks.presentation.DailyTasksDialogLauncher
import datasource.DailyTasksLocalDataSource
import datasource.DailyTasksRemoteDataSource
import network.ServiceGenerator
import org.galtalin.aggregator.api.navigation.AggregatorScreenFactory
import org.galtalin.aggregator.daily_tasks.impl.data.repository.DailyTasksRepositoryImpl
import org.melvorix.analytics.domain.scope.DailyTasksAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import payment.BlockPaymentNavigator
import preferences.PublicPreferencesWrapper
import repository.DailyTasksRepository
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import router.AppScreensProvider
import router.Router
import tipsdialog.TipsDialogFeature

/**
 * The daily tasks feature's graph, kept by hand as a generated component would be: its repository
 * (over the app's kept tasks) and dialog launcher are made once; the graph is itself the feature.
 */
object DaggerDailyTasksFeatureComponent {
    fun factory(): DailyTasksFeatureComponentFactory = Factory

    private object Factory : DailyTasksFeatureComponentFactory {
        /**
         * Each call makes a new Component, so two calls give two graphs with separate repositories
         * and dialog launchers. Arguments reach Component by position, in the order of its
         * constructor's parameters.
         */
        override fun create(
            requestParamsDataSource: RequestParamsDataSource,
            publicPreferencesWrapper: PublicPreferencesWrapper,
            resourceManager: ResourceManager,
            serviceGenerator: ServiceGenerator,
            userInteractor: UserInteractor,
            aggregatorRouter: Router,
            coroutineDispatchers: CoroutineDispatchers,
            errorHandler: ErrorHandler,
            blockPaymentNavigator: BlockPaymentNavigator,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            appScreensProvider: AppScreensProvider,
            tokenRefresher: TokenRefresher,
            dailyTaskLocalDataSource: DailyTasksLocalDataSource,
            observeLoginStateUseCase: ObserveLoginStateUseCase,
            getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
            tipsDialogFeature: TipsDialogFeature,
            connectionObserver: ConnectionObserver,
            balanceFeature: BalanceFeature,
            routerHolder: RouterHolder,
            aggregatorScreenFactory: AggregatorScreenFactory,
            dailyTasksAnalytics: DailyTasksAnalytics,
        ): DailyTasksFeatureComponent = Component(
            DailyTasksDependencies(serviceGenerator, requestParamsDataSource, tokenRefresher, coroutineDispatchers),
            dailyTaskLocalDataSource, aggregatorRouter, appScreensProvider, blockPaymentNavigator, getRemoteConfigUseCase,
            getAuthorizationStateUseCase, balanceFeature, dailyTasksAnalytics, tipsDialogFeature,
        )
    }

    private class Component(
        private val dependencies: DailyTasksDependencies,
        private val localDataSource: DailyTasksLocalDataSource,
        private val router: Router,
        private val appScreensProvider: AppScreensProvider,
        private val blockPaymentNavigator: BlockPaymentNavigator,
        private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
        private val getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
        private val balanceFeature: BalanceFeature,
        private val dailyTasksAnalytics: DailyTasksAnalytics,
        private val tipsDialogFeature: TipsDialogFeature,
    ) : DailyTasksFeatureComponent, DailyTasksFeature {
        /**
         * Created on first use and reused after that. Kotlin's default lazy is synchronized, so
         * concurrent first calls still build one instance. getDailyTasksRepository and
         * getDailyTasksStateProvider both hand out this instance, so the state the provider
         * observes comes from the same repository the screens load into.
         */
        private val repository: DailyTasksRepository by lazy {
            // The remote data source is made here from the service generator. The request
            // parameters, local source and dispatchers are the objects create received.
            DailyTasksRepositoryImpl(
                DailyTasksRemoteDataSource(dependencies.serviceGenerator), dependencies.requestParamsDataSource,
                localDataSource, dependencies.dispatchers,
            )
        }
        /**
         * One launcher per component, returned by every getDailyTasksDialogLauncher call.
         */
        private val dialogLauncher by lazy { DailyTaskOnboardingDialogLauncher() }

        /**
         * The component is also the feature, so callers get this same object back and no second
         * instance is made.
         */
        override fun getDailyTasksFeature(): DailyTasksFeature = this
        override fun getDailyTasksDependencies(): DailyTasksDependencies = dependencies
        /**
         * A new navigator on each call, each over the same router, screens provider and payment
         * navigator.
         */
        override fun getDailyTasksNavigator() = DailyTasksNavigator(router, appScreensProvider, blockPaymentNavigator)
        override fun getDailyTasksRepository(): DailyTasksRepository = repository
        override fun getDailyTasksSettings() = DailyTasksSettings(getRemoteConfigUseCase)
        /**
         * New on each call, but always over the shared lazy repository, which this call creates if
         * nothing has used it yet.
         */
        override fun getDailyTasksStateProvider() = DailyTasksStateProvider(repository, getAuthorizationStateUseCase)
        override fun getDailyTasksDialogLauncher(): DailyTasksDialogLauncher = dialogLauncher
        override fun getDailyTasksBalanceProvider() = DailyTasksBalanceProvider(balanceFeature)
        override fun getDailyTasksAnalyticsTracker(): DailyTasksAnalytics = dailyTasksAnalytics
        override fun getTipsDialogFeature(): TipsDialogFeature = tipsDialogFeature
    }
}
