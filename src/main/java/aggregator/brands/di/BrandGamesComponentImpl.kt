/*
 * Keeps the dependencies that do not change between products and turns them into a
 * BrandGamesComponent for a given productId. The 31 constructor values are fixed when this object
 * is built. createComponent adds the product id and forwards everything, by name, to the factory
 * that BrandGamesComponentHolder returns. Only productId changes from call to call, so one
 * instance can serve several products, and every component it builds receives the same dependency
 * objects.
 */
package aggregator.brands.di

import searchanalytics.SearchAnalytics
import lastactions.AddAggregatorLastActionUseCase
import corelib.ComponentProvider
import coroutines.CoroutinesLib
import messages.MessagesFeature
import searchlogging.SearchFatmanLogger
import balance.BalanceFeature
import balance.ChangeBalanceFeature
import registration.GetRegistrationTypesUseCase
import dialogs.ActionDialogManager
import resources.ResourceManager
import lottie.LottieEmptyConfigurator
import aggregatorcore.AggregatorCoreLib
import app.settings2.DebugSettings
import com.melvorix.onexuser.domain.user.UserInteractor
import network.ServiceGenerator
import dailytasks.api.DailyTasksFeature
import services.GetServiceUseCase
import org.melvorix.analytics.domain.scope.DepositAnalytics
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.galtalin.aggregator.api.navigation.AggregatorScreenFactory
import router.AppScreensProvider
import app.navbar.RouterHolder
import user.SettingsDependency
import payment.BlockPaymentNavigator
import snackbar.SnackbarManager
import sport.SportService
import aggregatornavigation.AggregatorNavigator
import accountselection.GetAccountSelectionStyleConfigTypeScenario

/**
 * The constructor lists its values in a different order from the factory and leaves out productId,
 * so it has 31 entries against the factory's 32. The order does not matter because createComponent
 * uses named arguments. A dependency added to the factory signature in BrandGamesComponent must
 * also be added here and passed below, or the call no longer compiles.
 */
class BrandGamesComponentImpl(
    private val aggregatorCoreLib: AggregatorCoreLib,
    private val myAggregatorAnalytics: MyAggregatorAnalytics,
    private val addAggregatorLastActionUseCase: AddAggregatorLastActionUseCase,
    private val serviceGenerator: ServiceGenerator,
    private val testRepository: DebugSettings,
    private val userInteractor: UserInteractor,
    private val connectionObserver: ConnectionObserver,
    private val aggregatorNavigator: AggregatorNavigator,
    private val blockPaymentNavigator: BlockPaymentNavigator,
    private val searchAnalytics: SearchAnalytics,
    private val depositAnalytics: DepositAnalytics,
    private val errorHandler: ErrorHandler,
    private val coroutinesLib: CoroutinesLib,
    private val routerHolder: RouterHolder,
    private val lottieEmptyConfigurator: LottieEmptyConfigurator,
    private val appScreensProvider: AppScreensProvider,
    private val resourceManager: ResourceManager,
    private val actionDialogManager: ActionDialogManager,
    private val getRegistrationTypesUseCase: GetRegistrationTypesUseCase,
    private val getServiceUseCase: GetServiceUseCase,
    private val depositFatmanLogger: SportService,
    private val balanceFeature: BalanceFeature,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val searchFatmanLogger: SearchFatmanLogger,
    private val userRepository: SettingsDependency,
    private val changeBalanceFeature: ChangeBalanceFeature,
    private val aggregatorScreenFactory: AggregatorScreenFactory,
    private val snackbarManager: SnackbarManager,
    private val getAccountSelectionStyleConfigTypeScenario: GetAccountSelectionStyleConfigTypeScenario,
    private val dailyTasksFeature: DailyTasksFeature,
    private val messagesFeature: MessagesFeature,
) : ComponentProvider {
    // Asks BrandGamesComponentHolder for the factory on every call and returns whatever that
    // factory creates, without storing it in this object. For example, createComponent(42L) passes
    // productId = 42 alongside the 31 stored values. Named arguments keep each value on its
    // matching parameter even though the constructor and the factory list them in different
    // orders.
    fun createComponent(productId: Long): BrandGamesComponent =
        BrandGamesComponentHolder.factory().create(
            aggregatorCoreLib = aggregatorCoreLib,
            coroutinesLib = coroutinesLib,
            changeBalanceFeature = changeBalanceFeature,
            balanceFeature = balanceFeature,
            dailyTasksFeature = dailyTasksFeature,
            messagesFeature = messagesFeature,
            actionDialogManager = actionDialogManager,
            routerHolder = routerHolder,
            myAggregatorAnalytics = myAggregatorAnalytics,
            addAggregatorLastActionUseCase = addAggregatorLastActionUseCase,
            serviceGenerator = serviceGenerator,
            testRepository = testRepository,
            userInteractor = userInteractor,
            getRegistrationTypesUseCase = getRegistrationTypesUseCase,
            connectionObserver = connectionObserver,
            aggregatorNavigator = aggregatorNavigator,
            blockPaymentNavigator = blockPaymentNavigator,
            searchAnalytics = searchAnalytics,
            depositAnalytics = depositAnalytics,
            productId = productId,
            errorHandler = errorHandler,
            lottieEmptyConfigurator = lottieEmptyConfigurator,
            appScreensProvider = appScreensProvider,
            resourceManager = resourceManager,
            getServiceUseCase = getServiceUseCase,
            depositFatmanLogger = depositFatmanLogger,
            getRemoteConfigUseCase = getRemoteConfigUseCase,
            searchFatmanLogger = searchFatmanLogger,
            userRepository = userRepository,
            aggregatorScreenFactory = aggregatorScreenFactory,
            snackbarManager = snackbarManager,
            getAccountSelectionStyleConfigTypeScenario = getAccountSelectionStyleConfigTypeScenario,
        )
}
