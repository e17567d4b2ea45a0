/*
 * Builds brand games graphs by hand. factory returns an object whose create takes every input of a
 * graph and returns a component that captures those arguments. The component fills two fragments:
 * the picture fragment gets the resource manager, and the brand games fragment gets a view model
 * factory. The injections draw on resourceManager, productId, aggregatorCoreLib, coroutinesLib,
 * errorHandler and myAggregatorAnalytics, as given to create.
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
import org.galtalin.aggregator.impl.brands.presentation.viewmodels.BrandGamesViewModel
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** Builds brand games graphs, as a generated component would: a view model per brand screen over the factory's inputs. */
object BrandGamesComponentHolder {
    /**
     * Each call makes a new, stateless factory object, so callers may keep one or ask again.
     */
    fun factory(): BrandGamesComponent.BrandGamesComponentFactory = object : BrandGamesComponent.BrandGamesComponentFactory {
        // Each call of create makes a separate component whose members read that call's arguments.
        // Two brand screens built from two calls with different productId values therefore get
        // view models over their own product, and nothing is shared between them.
        override fun create(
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
        ): BrandGamesComponent = object : BrandGamesComponent {
            // The picture fragment gets no view model here, only the resource manager passed to
            // create.
            override fun injectPictureFragment(fragment: BrandGamesPictureFragment) {
                fragment.resourceManager = resourceManager
            }

            override fun injectBrandGamesFragment(fragment: BrandGamesFragment) {
                // The map holds a Provider, not a view model. No BrandGamesViewModel exists until
                // the Provider is invoked, and each invocation makes a new one. Each such view
                // model uses the productId and libraries that create was called with.
                fragment.viewModelFactory = ViewModelFactory(
                    mapOf(
                        BrandGamesViewModel::class.java to javax.inject.Provider {
                            // The argument order must match the view model's constructor. Only
                            // five of the graph's inputs reach the view model.
                            BrandGamesViewModel(productId, aggregatorCoreLib, coroutinesLib, errorHandler, myAggregatorAnalytics)
                        },
                    ),
                )
            }
        }
    }
}
