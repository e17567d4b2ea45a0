/*
 * Defines how the brand-games screens get their dependencies: a nested factory takes every
 * collaborator at once, plus a productId, and returns a BrandGamesComponent. That component offers
 * one inject method per fragment type. The types fix the order of use: a caller needs a component
 * from the factory before it can inject anything, and each fragment instance has to be passed to
 * its inject method before it touches the members that method supplies.
 */
package aggregator.brands.di

import searchanalytics.SearchAnalytics
import lastactions.AddAggregatorLastActionUseCase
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
import org.galtalin.aggregator.impl.brands.presentation.fragments.BrandGamesFragment
import org.galtalin.aggregator.impl.brands.presentation.fragments.BrandGamesPictureFragment
import router.AppScreensProvider
import app.navbar.RouterHolder
import user.SettingsDependency
import payment.BlockPaymentNavigator
import snackbar.SnackbarManager
import sport.SportService
import aggregatornavigation.AggregatorNavigator
import accountselection.GetAccountSelectionStyleConfigTypeScenario

interface BrandGamesComponent {

    /**
     * Supplies the dependencies of a BrandGamesPictureFragment; call it once for each fragment
     * instance, before that fragment reads them.
     */
    fun injectPictureFragment(fragment: BrandGamesPictureFragment)

    /**
     * Works like the picture variant but for BrandGamesFragment, so both fragment types draw on
     * one component and the productId it was built with.
     */
    fun injectBrandGamesFragment(fragment: BrandGamesFragment)

    /**
     * Because the factory is nested here, the only way to get a component is one call that
     * receives every dependency together.
     */
    interface BrandGamesComponentFactory {
        // All 32 parameters are required and non-nullable, and productId is the only plain value
        // among them. Some names do not match their types: testRepository is a DebugSettings,
        // depositFatmanLogger is a SportService and userRepository is a SettingsDependency, so
        // wire them by type.
        fun create(
            aggregatorCoreLib: AggregatorCoreLib,
            coroutinesLib: CoroutinesLib,
            changeBalanceFeature: ChangeBalanceFeature,
            balanceFeature: BalanceFeature,
            dailyTasksFeature: DailyTasksFeature,
            messagesFeature: MessagesFeature,
            actionDialogManager: ActionDialogManager,
            routerHolder: RouterHolder,
            myAggregatorAnalytics: MyAggregatorAnalytics,
            addAggregatorLastActionUseCase: AddAggregatorLastActionUseCase,
            serviceGenerator: ServiceGenerator,
            testRepository: DebugSettings,
            userInteractor: UserInteractor,
            getRegistrationTypesUseCase: GetRegistrationTypesUseCase,
            connectionObserver: ConnectionObserver,
            aggregatorNavigator: AggregatorNavigator,
            blockPaymentNavigator: BlockPaymentNavigator,
            searchAnalytics: SearchAnalytics,
            depositAnalytics: DepositAnalytics,
            productId: Long,
            errorHandler: ErrorHandler,
            lottieEmptyConfigurator: LottieEmptyConfigurator,
            appScreensProvider: AppScreensProvider,
            resourceManager: ResourceManager,
            getServiceUseCase: GetServiceUseCase,
            depositFatmanLogger: SportService,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            searchFatmanLogger: SearchFatmanLogger,
            userRepository: SettingsDependency,
            aggregatorScreenFactory: AggregatorScreenFactory,
            snackbarManager: SnackbarManager,
            getAccountSelectionStyleConfigTypeScenario: GetAccountSelectionStyleConfigTypeScenario,
        ): BrandGamesComponent
    }
}
