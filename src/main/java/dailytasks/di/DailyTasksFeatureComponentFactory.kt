/*
 * Declares the single entry point that turns twenty-one of the app's objects into the daily tasks
 * graph; DaggerDailyTasksFeatureComponent.factory() supplies an implementation.
 */
package dailytasks.di

import app.navbar.RouterHolder
import authorization.GetAuthorizationStateUseCase
import authorization.ObserveLoginStateUseCase
import balance.BalanceFeature
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutineDispatchers
import datasource.DailyTasksLocalDataSource
import network.ServiceGenerator
import org.galtalin.aggregator.api.navigation.AggregatorScreenFactory
import org.melvorix.analytics.domain.scope.DailyTasksAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import payment.BlockPaymentNavigator
import preferences.PublicPreferencesWrapper
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import router.AppScreensProvider
import router.Router
import tipsdialog.TipsDialogFeature

/** Builds the daily tasks feature's graph from what the app hands it. */
interface DailyTasksFeatureComponentFactory {
    /**
     * Every argument is required and non-null. In DaggerDailyTasksFeatureComponent's
     * implementation, each call returns a new component with its own lazily made repository, so a
     * caller that wants one shared repository must create the component once and keep it. There,
     * serviceGenerator, requestParamsDataSource, tokenRefresher and coroutineDispatchers are
     * packed into DailyTasksDependencies.
     */
    fun create(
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
    ): DailyTasksFeatureComponent
}
