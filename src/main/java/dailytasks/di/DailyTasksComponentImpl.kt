/*
 * Builds the daily-tasks feature graph from the app-level services given to the constructor, and
 * exposes that graph's entry points through DailyTasksFeatureComponent. The factory runs once, at
 * construction. Its result is stored, and every getter forwards to that one stored component, so
 * they all read from the same graph. Nothing here is created lazily.
 */
package dailytasks.di

import authorization.GetAuthorizationStateUseCase
import authorization.ObserveLoginStateUseCase
import balance.BalanceFeature
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import org.melvorix.analytics.domain.scope.DailyTasksAnalytics as DailyTasksAnalyticsTracker
import dailytasks.api.DailyTasksBalanceProvider
import dailytasks.api.DailyTasksDependencies
import dailytasks.api.DailyTasksFeature
import datasource.DailyTasksLocalDataSource as DailyTaskLocalDataSource
import dailytasks.domain.DailyTasksNavigator
import dailytasks.domain.DailyTasksSettings
import dailytasks.domain.DailyTasksStateProvider
import dailytasks.presentation.DailyTasksDialogLauncher
import repository.DailyTasksRepository
import coroutines.CoroutineDispatchers
import network.ServiceGenerator
import org.melvorix.analytics.domain.scope.DailyTasksAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.galtalin.aggregator.api.navigation.AggregatorScreenFactory
import payment.BlockPaymentNavigator
import preferences.PublicPreferencesWrapper
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import router.AppScreensProvider
import router.Router
import app.navbar.RouterHolder
import tipsdialog.TipsDialogFeature

/**
 * aggregatorRouter has no val, so it is visible only while the property initializer runs. It
 * reaches the graph solely through the factory call and is not kept on this object.
 */
class DailyTasksComponentImpl(
    aggregatorRouter: Router,
    private val dailyTasksFeatureComponentFactory: DailyTasksFeatureComponentFactory,
    private val publicPreferencesWrapper: PublicPreferencesWrapper,
    private val resourceManager: ResourceManager,
    private val serviceGenerator: ServiceGenerator,
    private val userInteractor: UserInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val errorHandler: ErrorHandler,
    private val blockPaymentNavigator: BlockPaymentNavigator,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val appScreensProvider: AppScreensProvider,
    private val tokenRefresher: TokenRefresher,
    private val dailyTaskLocalDataSource: DailyTaskLocalDataSource,
    private val observeLoginStateUseCase: ObserveLoginStateUseCase,
    private val getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
    private val connectionObserver: ConnectionObserver,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val routerHolder: RouterHolder,
    private val aggregatorScreenFactory: AggregatorScreenFactory,
    private val tipsDialogFeature: TipsDialogFeature,
    private val balanceFeature: BalanceFeature,
    private val dailyTasksAnalytics: DailyTasksAnalytics,
) : DailyTasksFeatureComponent {
    /**
     * Created during construction and reused by every getter. Arguments are positional and follow
     * the factory's order, not the constructor's. For example, requestParamsDataSource goes first
     * here although it is seventeenth in the constructor. Reordering either list therefore needs a
     * matching change in the factory. The factory itself is not passed into the graph.
     */
    private val dailyTasksComponent =
        dailyTasksFeatureComponentFactory.create(
            requestParamsDataSource,
            publicPreferencesWrapper,
            resourceManager,
            serviceGenerator,
            userInteractor,
            aggregatorRouter,
            coroutineDispatchers,
            errorHandler,
            blockPaymentNavigator,
            getRemoteConfigUseCase,
            appScreensProvider,
            tokenRefresher,
            dailyTaskLocalDataSource,
            observeLoginStateUseCase,
            getAuthorizationStateUseCase,
            tipsDialogFeature,
            connectionObserver,
            balanceFeature,
            routerHolder,
            aggregatorScreenFactory,
            dailyTasksAnalytics,
        )

    /**
     * Each getter returns whatever the stored component returns for the same call. Whether that is
     * a shared or a fresh object depends on how that component scopes the binding.
     */
    override fun getDailyTasksFeature(): DailyTasksFeature = dailyTasksComponent.getDailyTasksFeature()

    override fun getDailyTasksDependencies(): DailyTasksDependencies = dailyTasksComponent.getDailyTasksDependencies()

    override fun getDailyTasksNavigator(): DailyTasksNavigator = dailyTasksComponent.getDailyTasksNavigator()

    override fun getDailyTasksRepository(): DailyTasksRepository = dailyTasksComponent.getDailyTasksRepository()

    override fun getDailyTasksSettings(): DailyTasksSettings = dailyTasksComponent.getDailyTasksSettings()

    override fun getDailyTasksStateProvider(): DailyTasksStateProvider = dailyTasksComponent.getDailyTasksStateProvider()

    override fun getDailyTasksDialogLauncher(): DailyTasksDialogLauncher = dailyTasksComponent.getDailyTasksDialogLauncher()

    override fun getDailyTasksBalanceProvider(): DailyTasksBalanceProvider = dailyTasksComponent.getDailyTasksBalanceProvider()

    override fun getDailyTasksAnalyticsTracker(): DailyTasksAnalyticsTracker = dailyTasksComponent.getDailyTasksAnalyticsTracker()

    /**
     * tipsDialogFeature is also a constructor argument fed into the graph. This getter returns the
     * graph's answer rather than that field.
     */
    override fun getTipsDialogFeature(): TipsDialogFeature = dailyTasksComponent.getTipsDialogFeature()
}
