/*
 * Builds the graph of one casino popular page by hand. The factory takes the casino core, create
 * takes the page's inputs, and the returned component's inject fills the fragment's fields. Inject
 * sets the delegate and tips dialog straight from the inputs, builds an onboarding scenario, and
 * installs a view-model factory whose provider makes the page's view model on demand. The core is
 * asked for its categories scenario and open-game delegate only when that provider runs, not when
 * the graph is built.
 */
package aggregator.popular.component

import resources.ResourceManager
import coroutines.CoroutinesLib
import aggregatorcore.AggregatorCoreFeature
import aggregator.AggregatorScreenProvider
import popular.PopularFatmanLogger
import lottie.LottieEmptyConfigurator
import dialogs.ActionDialogManager
import balance.BalanceFeature
import balance.ChangeBalanceFeature
import countries.CountryInfoRepository
import datasources.ProfileLocalDataSource
import geo.GetCurrentCountryIdUseCase
import countrydefinition.IsCountryNotDefinedScenario
import app.settings2.DebugSettings
import mainfeed.GetBannerFeedEnableUseCase
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import requestparams.RequestParamsDataSource
import gameslogging.AggregatorGamesFatmanLogger
import aggregator.AggregatorTournamentFatmanLogger
import aggregatorgames.GetAggregatorGameUseCase
import network.ServiceGenerator
import services.GetServiceUseCase
import themeusecase.GetThemeStreamUseCase
import messages.MessagesFeature
import dailytasks.api.DailyTasksFeature
import lastactions.AddAggregatorLastActionUseCase
import tipsdialog.TipsDialogFeature
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics
import org.melvorix.analytics.domain.scope.NewsAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.galtalin.aggregator.popular.dashboard.impl.presentation.PopularAggregatorFragment
import org.galtalin.aggregator.popular.dashboard.impl.presentation.delegates.PopularAggregatorDelegate
import app.navbar.RouterHolder as AnalyticsService
import router.Router
import authorization.GetAuthorizationStateUseCase
import snackbar.SnackbarManager
import banners.BannerPlacement
import calendarevent.CalendarEventFeature
import gamesanalytics.GamesAnalytics
import aggregatorcore.AggregatorCoreLib
import org.galtalin.aggregator.popular.dashboard.impl.presentation.PopularAggregatorViewModel
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/**
 * The graph of one casino popular page, kept by hand as Dagger would generate it: the page's view
 * model over the casino core's [core] (its categories, favourites and the opening of games) and
 * the inputs the page's factory is given; the page navigates through its delegate.
 */
object DaggerPopularAggregatorFragmentComponent {
    /**
     * Each call wraps the given core in a new Factory, so every component created through it reads
     * that core.
     */
    fun factory(core: AggregatorCoreLib): PopularAggregatorFragmentComponent.Factory = Factory(core)

    /**
     * Keeps the core so every component it creates can reach its categories scenario, favourites
     * repository and open-game delegate.
     */
    private class Factory(private val core: AggregatorCoreLib) : PopularAggregatorFragmentComponent.Factory {
        // Returns a new anonymous component per call. It declares no fields and holds only the
        // arguments its inject body captures, such as isVirtual, the delegate and the service
        // generator. The routerHolder parameter's type, AnalyticsService, is the import alias of
        // RouterHolder.
        override fun create(
            coroutinesLib: CoroutinesLib,
            aggregatorCoreFeature: AggregatorCoreFeature,
            balanceFeature: BalanceFeature,
            changeBalanceFeature: ChangeBalanceFeature,
            messagesFeature: MessagesFeature,
            dailyTasksFeature: DailyTasksFeature,
            isVirtual: Boolean,
            actionDialogManager: ActionDialogManager,
            router: Router,
            popularAggregatorDelegate: PopularAggregatorDelegate,
            lottieEmptyConfigurator: LottieEmptyConfigurator,
            connectionObserver: ConnectionObserver,
            errorHandler: ErrorHandler,
            addAggregatorLastActionUseCase: AddAggregatorLastActionUseCase,
            userInteractor: UserInteractor,
            getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
            gamesAnalytics: GamesAnalytics,
            myAggregatorAnalytics: MyAggregatorAnalytics,
            remoteConfigUseCase: GetRemoteConfigUseCase,
            serviceGenerator: ServiceGenerator,
            getThemeStreamUseCase: GetThemeStreamUseCase,
            routerHolder: AnalyticsService,
            aggregatorScreenProvider: AggregatorScreenProvider,
            tokenRefresher: TokenRefresher,
            resourceManager: ResourceManager,
            requestParamsDataSource: RequestParamsDataSource,
            testRepository: DebugSettings,
            popularFatmanLogger: PopularFatmanLogger,
            aggregatorGamesFatmanLogger: AggregatorGamesFatmanLogger,
            getBannerFeedEnableUseCase: GetBannerFeedEnableUseCase,
            getAggregatorGameUseCase: GetAggregatorGameUseCase,
            getServiceUseCase: GetServiceUseCase,
            newsAnalytics: NewsAnalytics,
            calendarEventFeature: CalendarEventFeature,
            profileLocalDataSource: ProfileLocalDataSource,
            profileRepository: ProfileRepository,
            aggregatorTournamentFatmanLogger: AggregatorTournamentFatmanLogger,
            countryInfoRepository: CountryInfoRepository,
            snackbarManager: SnackbarManager,
            tipsDialogFeature: TipsDialogFeature,
            getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
            isCountryNotDefinedScenario: IsCountryNotDefinedScenario,
            getAggregatorBannerListByCategoryScenario: BannerPlacement,
        ): PopularAggregatorFragmentComponent = object : PopularAggregatorFragmentComponent {
            // Every call overwrites all four fields, so a second call on the same fragment
            // replaces the onboarding scenario and view-model factory with new instances.
            override fun inject(fragment: PopularAggregatorFragment) {
                fragment.popularAggregatorDelegate = popularAggregatorDelegate
                fragment.tipsDialogFeature = tipsDialogFeature
                // Built afresh on each inject from a new profile use case over the profile
                // repository and token refresher, plus the remote config and authorization-state
                // use cases.
                fragment.getAggregatorOnboardingSectionsScenario = org.melvorix.onboarding_section.impl.domain.GetAggregatorOnboardingSectionsScenario_Factory.newInstance(
                    com.melvorix.onexuser.domain.usecases.GetProfileUseCase(profileRepository, tokenRefresher), remoteConfigUseCase, getAuthorizationStateUseCase,
                )
                // Maps the view model's class to a provider, so the factory makes
                // PopularAggregatorViewModel only when the fragment asks for that class.
                fragment.viewModelFactory = ViewModelFactory(
                    mapOf(
                        PopularAggregatorViewModel::class.java to javax.inject.Provider {
                            // Each provider call builds a new view model and asks the core for its
                            // categories scenario and open-game delegate at that moment. The
                            // trailing lambda reads the service generator's base URL each time the
                            // view model calls it.
                            PopularAggregatorViewModel(
                                isVirtual, core.getCategoriesScenario(), core.favoritesRepository, getAggregatorGameUseCase,
                                core.getOpenGameDelegate(), popularAggregatorDelegate, getAuthorizationStateUseCase, errorHandler,
                            ) { serviceGenerator.baseUrl() }
                        },
                    ),
                )
            }
        }
    }
}
