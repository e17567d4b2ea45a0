/*
 * Wires the casino area by hand over inputs taken from the app graph in the companion's create.
 * Stores, repositories and sub-graphs are lazy properties: each is made once on first read and
 * then shared, so building one can build others. For example, reading dailyTasksRepository builds
 * dailyTasksComponent, and that in turn builds aggregatorCicerone. Scenarios, use cases and
 * factories are functions that build new objects on each call. The inject methods read a screen's
 * arguments at once and hand it a ViewModelFactory whose Providers build the view model only when
 * asked.
 */
package aggregator.component

import accountselection.GetAccountSelectionStyleConfigTypeScenario
import androidx.lifecycle.SavedStateHandle
import appanalytics.AnalyticsService
import org.galtalin.aggregator.impl.category.data.CategoryFiltersLocalDataSource
import org.galtalin.aggregator.impl.category.domain.scenarios.GetItemCategoryPagesScenario
import org.galtalin.aggregator.impl.category.domain.usecases.AppRouter
import org.galtalin.aggregator.impl.category.domain.usecases.BannerScenario
import org.galtalin.aggregator.impl.category.domain.usecases.BrandsScenario
import org.galtalin.aggregator.impl.category.domain.usecases.CancelAutoBetUseCase
import org.galtalin.aggregator.impl.category.domain.usecases.CategoryFiltersUseCase
import org.galtalin.aggregator.impl.category.domain.usecases.CheckFiltersUpdatedScenario
import org.galtalin.aggregator.impl.category.domain.usecases.FiltersMapper
import org.galtalin.aggregator.impl.category.domain.usecases.FiltersScenario
import org.galtalin.aggregator.impl.category.domain.usecases.FiltersScenarioUseCase
import org.galtalin.aggregator.impl.category.domain.usecases.GetFiltersForPartitionScenario
import org.galtalin.aggregator.impl.category.domain.usecases.GetFiltersScenario
import org.galtalin.aggregator.impl.category.domain.usecases.GetPartitionsUseCase
import org.galtalin.aggregator.impl.category.domain.usecases.PromotedCategoriesScenario
import org.galtalin.aggregator.impl.category.domain.usecases.ScopeProvider
import org.galtalin.aggregator.impl.category.domain.usecases.UpdateFiltersUseCase
import org.galtalin.aggregator.impl.category.domain.usecases.RouterHolder as CategoryRouterHolder
import org.galtalin.aggregator.impl.category.presentation.AggregatorCategoryItemFragment
import org.galtalin.aggregator.impl.category.presentation.AggregatorCategoryItemFragmentInjector
import org.galtalin.aggregator.impl.category.presentation.AggregatorCategoryItemViewModel
import org.galtalin.aggregator.impl.category.presentation.AggregatorCategoryItemViewModelFactory
import org.galtalin.aggregator.impl.category.presentation.AggregatorProvidersFragment
import org.galtalin.aggregator.impl.category.presentation.AggregatorProvidersFragmentInjector
import org.galtalin.aggregator.impl.category.presentation.AggregatorProvidersViewModel
import org.galtalin.aggregator.impl.category.presentation.AggregatorProvidersViewModelFactory
import org.galtalin.aggregator.impl.category.presentation.CategoryItemStateHolder
import org.galtalin.aggregator.impl.category.presentation.FiltersRouter
import org.galtalin.aggregator.impl.category.presentation.GetCategoriesFiltersScenario
import org.galtalin.aggregator.impl.category.presentation.GetCategoriesFiltersScenarioFactory
import org.galtalin.aggregator.impl.category.presentation.GetPromotedCategoriesDelegateFactory
import org.galtalin.aggregator.impl.category.presentation.AggregatorCategoriesFragment
import org.galtalin.aggregator.impl.category.presentation.AggregatorCategoriesFragmentInjector
import org.galtalin.aggregator.impl.category.presentation.AggregatorCategoriesViewModel
import org.galtalin.aggregator.impl.category.presentation.AggregatorCategoriesViewModel_Factory
import org.galtalin.aggregator.impl.category.domain.usecases.GetPromotedCategoriesScenario
import org.galtalin.aggregator.impl.category.domain.usecases.PromotedCategoriesRepository
import org.galtalin.aggregator.impl.core.presentation.CoreDelegate
import categories.CategoriesInteractor
import org.galtalin.aggregator.impl.category.presentation.filters.AggregatorFiltersFragment
import org.galtalin.aggregator.impl.category.presentation.filters.AggregatorFiltersFragment_MembersInjector
import org.galtalin.aggregator.impl.category.presentation.filters.AggregatorFiltersViewModel
import org.galtalin.aggregator.impl.category.presentation.filters.AggregatorFiltersViewModel_Factory
import org.galtalin.aggregator.impl.category.presentation.filters.GetFiltersDelegate_Factory
import org.galtalin.aggregator.impl.favorite.domain.usecases.FavoriteStateScenario
import org.galtalin.aggregator.impl.favorite.domain.usecases.FavoritesScenario
import org.melvorix.remoteconfig.domain.models.AggregatorFilterScreenStyleType
import aggregatornavigation.AggregatorNavigator
import aggregatorusecases.GetCategoriesUseCase
import aggregatorusecases.GetPopularGamesScenario
import aggregatorusecases.GetRecommendedGamesScenario
import app.navbar.RouterHolder
import authlogging.AuthFatmanLogger
import authorization.GetAuthorizationStateUseCase
import authorization.ObserveLoginStateUseCase
import balance.BalanceFeatureImpl
import balancescenarios.UpdateWithCheckGamesAggregatorScenario
import balanceusecases.GetLastBalanceUseCase
import balanceusecases.HasUserScreenBalanceUseCase
import balanceusecases.ObserveScreenBalanceUseCase
import cashbackusecases.GetCashbackUserInfoUseCase
import cashbackusecases.GetLevelInfoModelListUseCase
import com.github.terrakok.cicerone.Cicerone
import com.melvorix.onexcore.utils.ext.ConnectivityExtension
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.onexuser.domain.user.UserInteractor
import dailytask.DailyTaskWidgetMyAggregatorViewModelDelegate
import dailytaskscenarios.SetDailyTaskRefreshScenario
import dailytaskusecases.DailyTaskUpdateStatusLocalDataSource
import dailytaskusecases.GetDailyTaskUpdateStatusStateUseCase
import dailytaskusecases.SetDailyTaskUpdateStatusRequiredUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.retryWhen
import org.galtalin.aggregator.daily_tasks.impl.domain.scenario.DailyTaskUpdateStatusStreamScenarioImpl
import taskusecases.DailyTaskUpdateStatusUseCase
import depositlogging.DepositFatmanLogger
import favoriteusecases.AddFavoriteUseCase
import favoriteusecases.RemoveFavoriteUseCase
import gamescenarios.GetFavoriteGamesFlowScenario
import gamescenarios.GetGameToOpenScenario
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import lottie.LottieEmptyConfigurator
import myaggregatorlogging.MyAggregatorFatmanLogger
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.daily_tasks.impl.domain.scenario.GetDailyTasksCurrentWrapperScenario
import org.galtalin.aggregator.daily_tasks.impl.presentation.delegates.DailyTaskWidgetMyAggregatorViewModelDelegateImpl
import org.galtalin.aggregator.impl.core.navigation.AggregatorScreenFactoryImpl
import org.galtalin.aggregator.impl.core.presentation.AggregatorBannersDelegate
import org.galtalin.aggregator.impl.core.presentation.OpenGameDelegate
import org.galtalin.aggregator.impl.favorite.domain.usecases.GetViewedGamesScenario
import org.galtalin.aggregator.impl.favorite.domain.usecases.SetNeedFavoritesReUpdateUseCase
import org.galtalin.aggregator.impl.favorite.domain.usecases.ViewedGamesLocalDataSource
import org.galtalin.aggregator.impl.my_aggregator.domain.scenario.AggregatorGamesScenario
import org.galtalin.aggregator.impl.my_aggregator.domain.scenario.SlotsGamesScenario
import org.galtalin.aggregator.impl.my_aggregator.presentation.viewmodels.MyAggregatorViewModel
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.scope.DailyTasksAnalytics
import org.melvorix.analytics.domain.scope.DepositAnalytics
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics
import org.melvorix.analytics.domain.scope.NewsAnalytics
import org.melvorix.analytics.domain.trackers.LogAnalyticsSink
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import payment.BlockPaymentNavigator
import popupbonus.SetShowPopUpBonusUseCase
import router.Router
import searchanalytics.SearchAnalytics
import searchlogging.SearchFatmanLogger
import testing.TestRepository
import android.content.Context
import app.settings2.DebugSettings
import bannerdatasources.BannerLocalDataSource
import bannerdatasources.BannersRemoteDataSource
import bannerscenarios.BannerApi
import bannerscenarios.BannerRouter
import bannerscenarios.GetAggregatorBannerListByCategoryScenario
import config.ConfigRepository
import org.galtalin.banners.impl.domain.scenarios.GetOneXGamesBannerListScenarioImpl
import org.galtalin.banners.impl.domain.scenarios.GetPopularBannerListScenarioImpl
import org.galtalin.banners.impl.domain.usecases.GetOneXGamesBannerListUseCase
import org.galtalin.banners.impl.domain.usecases.GetPopularBannerListUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import bannersdomain.BannersRepository
import geo.GetCurrentCountryIdUseCase
import org.galtalin.banners.impl.data.repository.BannersRepositoryImpl
import org.galtalin.banners.impl.domain.scenarios.GetAggregatorBannerListByCategoryScenarioImpl
import org.galtalin.banners.impl.domain.usecases.GetAggregatorBannerListUseCase
import settings.ApplicationSettingsDataSource
import categories.AggregatorCategoriesLocalDataSource
import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutineDispatchers
import datasource.DailyTasksLocalDataSource
import favoritesdata.FavoritesLocalDataSource
import favoritesdomain.FavoritesRepository
import gb1.TvBetJackpotRepository
import network.ServiceGenerator
import notificationusecases.GetDailyTaskNotificationTimeUseCase
import notificationusecases.SetDailyTaskNotificationTimeUseCase
import org.galtalin.aggregator.daily_tasks.impl.domain.scenario.CheckAvailableTaskScenarioImpl
import org.galtalin.aggregator.impl.category.domain.usecases.GetCategoriesScenario
import org.galtalin.aggregator.impl.category.domain.usecases.GetProvidersOrBrandsScenario
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorLocalDataSource
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorRemoteDataSource
import org.galtalin.aggregator.impl.favorite.data.repositories.AggregatorFavoritesRepositoryImpl
import org.galtalin.aggregator.impl.search.domain.SearchGamesScenario
import org.galtalin.aggregator.impl.tvbet.data.repositories.TvBetJackpotRepositoryImpl
import org.galtalin.aggregator.impl.search.presentation.AggregatorSearchViewModel
import org.galtalin.aggregator.impl.search.presentation.AggregatorSearchFragment
import org.galtalin.aggregator.impl.core.presentation.AggregatorCategoriesDelegate
import org.galtalin.aggregator.impl.my_aggregator.presentation.MyAggregatorFragment
import snackbar.SnackbarManager
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import datasources.ProfileLocalDataSource
import repository.DailyTasksRepository
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import scenarios.CheckAvailableTaskScenario
import taskusecases.GetAvailableTasksStreamUseCase

/**
 * The casino's graph, kept by hand as a generated component would be: its data sources and
 * repository are made once, on first use; its scenarios and view models on each request. The
 * pictures of games lie on the back end's base URL.
 */
class AggregatorAreaComponent(
    private val context: Context,
    private val serviceGenerator: ServiceGenerator,
    val tokenRefresher: TokenRefresher,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val profileLocalDataSource: ProfileLocalDataSource,
    private val applicationSettings: ApplicationSettingsDataSource,
    private val debugSettings: DebugSettings,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    val bannerLocalDataSource: BannerLocalDataSource,
    private val errorHandler: ErrorHandler,
    private val dispatchers: CoroutineDispatchers,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val userInteractor: UserInteractor,
    private val connectionObserver: ConnectionObserver,
    private val getProfileUseCase: GetProfileUseCase,
    private val appRouter: Router,
    private val testRepository: TestRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val balances: BalanceFeatureImpl,
    private val appScreensProvider: router.AppScreensProvider,
    private val fatmanFeature: fatman.FatmanFeature,
    private val countryInfoRepository: countries.CountryInfoRepository,
    private val profileRepository: com.melvorix.onexuser.data.profile.ProfileRepository,
) {
    /**
     * This lambda reads serviceGenerator.baseUrl() anew on each call, not once at construction.
     * Every scenario, data source and URL given endPoint therefore sees the base URL current when
     * it calls it.
     */
    private val endPoint: () -> String = { serviceGenerator.baseUrl() }

    /**
     * One instance serves the favourites repository, the category, provider, search and filter
     * scenarios, and the promoted categories repository. The component wrapper gets it as two of
     * its parameters, so all these go through the same remote source.
     */
    val aggregatorRemoteDataSource by lazy { AggregatorRemoteDataSource(serviceGenerator) }
    /**
     * One store, shared by the favourites repository, the component wrapper, aggregatorCoreFeature
     * and aggregatorFeature.
     */
    val aggregatorLocalDataSource by lazy { AggregatorLocalDataSource() }
    /**
     * One favourites store, handed to the same four consumers as the local data source above, so
     * they all see the same favourites.
     */
    val favoritesLocalDataSource by lazy { FavoritesLocalDataSource() }
    /**
     * One categories store, read by every categories scenario and handed to the component wrapper,
     * aggregatorCoreFeature and aggregatorFeature.
     */
    val categoriesLocalDataSource by lazy { AggregatorCategoriesLocalDataSource() }

    /** The user's favourite games and the casino's game lists. */
    val favoritesRepository: FavoritesRepository by lazy {
        // The first read of favoritesRepository also creates the remote, local and favourites
        // sources above if they are not yet made. Every later read, including
        // aggregatorCoreLib.favoritesRepository, gives this same instance.
        AggregatorFavoritesRepositoryImpl(
            aggregatorRemoteDataSource,
            aggregatorLocalDataSource,
            favoritesLocalDataSource,
            requestParamsDataSource,
            profileLocalDataSource,
            tokenRefresher,
        )
    }

    /** The banner lists. */
    val bannersRepository: BannersRepository by lazy {
        // The remote banner source is made here and held only by this repository.
        // bannerLocalDataSource comes from the constructor and also goes to aggregatorFeature, so
        // both work on one local banner store.
        BannersRepositoryImpl(BannersRemoteDataSource(serviceGenerator), bannerLocalDataSource, requestParamsDataSource, applicationSettings)
    }

    /** The banners of a casino partition. */
    fun getAggregatorBannerListByCategoryScenario(): GetAggregatorBannerListByCategoryScenario =
        GetAggregatorBannerListByCategoryScenarioImpl(
            GetAggregatorBannerListUseCase(bannersRepository, debugSettings, endPoint),
            getCurrentCountryIdUseCase,
            getRemoteConfigUseCase,
            dispatchers,
        )

    /** The popular banners, by the remote config's flag for the authenticator's banner. */
    fun getPopularBannerListScenario(): BannerRouter = GetPopularBannerListScenarioImpl(
        GetPopularBannerListUseCase(bannersRepository, debugSettings, endPoint), getCurrentCountryIdUseCase, getRemoteConfigUseCase,
    )

    /** The in-house games' banners, by the same flag. */
    fun getOneXGamesBannerListScenario(): BannerApi = GetOneXGamesBannerListScenarioImpl(
        GetOneXGamesBannerListUseCase(bannersRepository, debugSettings, endPoint), getCurrentCountryIdUseCase, getRemoteConfigUseCase,
    )

    /**
     * One store, read by the daily tasks component, the available-task, history and onboarding
     * scenarios and the onboarding holder. Building any of them never makes a second store.
     */
    val dailyTasksLocalDataSource by lazy { DailyTasksLocalDataSource() }

    /** The user's daily tasks. */
    val dailyTasksRepository: DailyTasksRepository get() = dailyTasksComponent.getDailyTasksRepository()

    /** The daily tasks feature: its repository, settings, navigator and dialogs, over the kept tasks. */
    val dailyTasksComponent by lazy {
        // Creating this component reads aggregatorCicerone and getAuthorizationStateUseCase,
        // building them on first use. It also casts the application context to RouterHolder, which
        // throws ClassCastException if the application is not one. It opens the preferences file
        // named by GetDailyTaskNotificationTimeUseCase.PREFERENCES, the same file the
        // available-task scenario, the onboarding scenario and the onboarding holder open.
        // dailyTasksRepository, dailyTasksDialogLauncher and the feature handed to other graphs
        // all come from this one instance.
        dailytasks.di.DailyTasksComponentImpl(
            aggregatorCicerone.router, dailytasks.di.DaggerDailyTasksFeatureComponent.factory(),
            preferences.PublicPreferencesWrapper(context.getSharedPreferences(GetDailyTaskNotificationTimeUseCase.PREFERENCES, Context.MODE_PRIVATE)),
            ResourceManager(context), serviceGenerator, userInteractor, dispatchers, errorHandler, BlockPaymentNavigator(),
            getRemoteConfigUseCase, appScreensProvider, tokenRefresher, dailyTasksLocalDataSource, ObserveLoginStateUseCase(userInteractor),
            getAuthorizationStateUseCase, connectionObserver, requestParamsDataSource, context.applicationContext as RouterHolder,
            AggregatorScreenFactoryImpl(), tipsdialog.TipsDialogFeature(), balances, DailyTasksAnalytics(analyticsTracker),
        )
    }

    /** The TV-Bet jackpot. */
    val tvBetJackpotRepository: TvBetJackpotRepository by lazy { TvBetJackpotRepositoryImpl(requestParamsDataSource, serviceGenerator) }

    /** Whether to tell the user of an available daily task now. */
    fun getCheckAvailableTaskScenario(): CheckAvailableTaskScenario {
        // The same preferences object goes to both the reading and the writing use case, so a time
        // one of them writes is what the other reads. A new scenario is built on each call.
        val preferences = context.getSharedPreferences(GetDailyTaskNotificationTimeUseCase.PREFERENCES, Context.MODE_PRIVATE)
        return CheckAvailableTaskScenarioImpl(
            GetAvailableTasksStreamUseCase(dailyTasksLocalDataSource),
            GetDailyTaskNotificationTimeUseCase(preferences),
            SetDailyTaskNotificationTimeUseCase(preferences),
        )
    }

    /**
     * Builds a new scenario on each call, over the shared remote and category stores and
     * favoritesRepository. Callers such as the category screen's inject and createViewModel make
     * one and hand it to several use cases, so those use cases share it.
     */
    fun getCategoriesScenario() = GetCategoriesScenario(
        aggregatorRemoteDataSource, categoriesLocalDataSource, favoritesRepository, requestParamsDataSource, endPoint,
    )

    /**
     * Builds a new scenario on each call. aggregatorCoreLib and the providers screen's factory
     * each call this rather than keep one.
     */
    fun getProvidersOrBrandsScenario() = GetProvidersOrBrandsScenario(aggregatorRemoteDataSource, requestParamsDataSource)

    /**
     * Builds a new scenario on each call. getViewModelFactory calls it inside the search view
     * model's Provider, so each search view model gets its own.
     */
    fun getSearchGamesScenario() = SearchGamesScenario(aggregatorRemoteDataSource, requestParamsDataSource, endPoint)

    /** The casino screens' view models; the user's casino page is the casino's, not the virtual sports'. */
    fun getViewModelFactory(): ViewModelFactory = ViewModelFactory(
        mapOf(
            AggregatorSearchViewModel::class.java to javax.inject.Provider {
                // This is built only when the factory runs the Provider.
                // getAuthorizationStateUseCase::invoke is a bound reference, so the lazy use case
                // is read when the Provider runs, not on each later invoke.
                AggregatorSearchViewModel(
                    getSearchGamesScenario(), favoritesRepository, errorHandler, endPoint, dispatchers,
                    OpenGameDelegate(viewedGamesLocalDataSource, getAuthorizationStateUseCase::invoke),
                    SearchAnalytics(analyticsTracker), SearchFatmanLogger(analyticsSink),
                )
            },
            MyAggregatorViewModel::class.java to javax.inject.Provider { myAggregatorComponent.createViewModel(false) },
            org.melvorix.search.impl.presentation.aggregator_games.AggregatorGameSearchViewModel::class.java to javax.inject.Provider {
                // Shares favoritesRepository and endPoint with the search view model above. Unlike
                // it, this one gets no open-game delegate, analytics or fatman logger, only the
                // bound authorization-state check.
                org.melvorix.search.impl.presentation.aggregator_games.AggregatorGameSearchViewModel(
                    getSearchGamesScenario(), favoritesRepository, errorHandler, endPoint, dispatchers, getAuthorizationStateUseCase::invoke,
                )
            },
        ),
    )

    /** The address at which the back end starts the game [gameId] for the user. */
    fun gameLaunchUrl(gameId: Long): String = "${endPoint()}Aggregator/Games/Launch?id=$gameId"

    /**
     * One instance, read by the tournaments repository and by every enrolment use case that
     * getTakePartTournamentsScenario makes, so enrolment and the repository work on one local
     * store.
     */
    val tournamentsLocalDataSource by lazy { org.galtalin.aggregator.impl.tournaments.data.datasource.TournamentsLocalDataSource() }
    /**
     * Private and made once. The tournaments repository and each enrolment use case share it. It
     * gets the endPoint lambda rather than a fixed URL.
     */
    private val tournamentsRemoteDataSource by lazy {
        org.galtalin.aggregator.impl.tournaments.data.datasource.TournamentsRemoteDataSource(serviceGenerator, endPoint)
    }

    /** The casino's tournaments, kept per tournament. */
    val tournamentsRepository: tournamentrepositories.TournamentsGamesRepository by lazy {
        // The first read also creates the two tournament sources above. The same instance goes to
        // the games use case, the full-info use cases, the component wrapper and
        // aggregatorFeature.
        org.galtalin.aggregator.impl.tournaments.data.repositories.TournamentsFullInfoRepositoryImpl(
            dispatchers, tokenRefresher, tournamentsRemoteDataSource, tournamentsLocalDataSource, requestParamsDataSource,
        )
    }

    /** Enrolment of the user in a tournament. */
    fun getTakePartTournamentsScenario(): tournaments.TakePartTournamentsScenario =
        org.galtalin.aggregator.impl.tournaments.domain.scenario.TakePartTournamentsScenarioImpl(
            org.galtalin.aggregator.impl.tournaments.domain.usecases.EnrollTournamentUseCase(tournamentsRemoteDataSource, tournamentsLocalDataSource),
            getAuthorizationStateUseCase,
            tokenRefresher,
        )

    /** A tournament's games, for a guest or the signed-in user. */
    fun getTournamentsGamesUseCase(): tournaments.GetTournamentsGamesUseCase =
        org.galtalin.aggregator.impl.tournaments.domain.usecases.GetTournamentsGamesUseCaseImpl(
            tournamentsRepository, tokenRefresher, getAuthorizationStateUseCase,
        )

    /** A tournament with its top games, table and the user's standing, again on each change of login. */
    fun getTournamentFullInfoScenario(): scenarios.GetTournamentFullInfoScenario {
        // Each call builds a whole new scenario. It wraps the app's login observer in the core
        // module's own ObserveLoginStateUseCase, and puts four use cases over the one
        // tournamentsRepository. Its top-games scenario runs over a games use case from a fresh
        // getTournamentsGamesUseCase call.
        return org.galtalin.aggregator.impl.tournaments.domain.scenario.GetTournamentFullInfoScenarioImpl(
            org.galtalin.aggregator.impl.core.domain.usecases.ObserveLoginStateUseCase(ObserveLoginStateUseCase(userInteractor)),
            org.galtalin.aggregator.impl.tournaments.domain.usecases.GetTournamentParticipantResultsUseCase(tournamentsRepository),
            org.galtalin.aggregator.impl.tournaments.domain.usecases.GetTournamentResultsUseCase(tournamentsRepository),
            org.galtalin.aggregator.impl.tournaments.domain.usecases.GetTournamentBaseFullInfoUseCase(
                tournamentsRepository, tokenRefresher, getAuthorizationStateUseCase,
            ),
            org.galtalin.aggregator.impl.tournaments.domain.usecases.GetTournamentPersonalInfoUseCase(tournamentsRepository),
            getCurrentCountryIdUseCase,
            org.galtalin.aggregator.impl.tournaments.domain.scenario.GetTournamentsTopGamesScenario(getTournamentsGamesUseCase()),
        )
    }

    /** Hands a tournament's page its view model, over the tournament that the page names. */
    fun inject(fragment: org.galtalin.aggregator.impl.tournaments.presentation.TournamentFragment) {
        // The id is read from the fragment now, at injection, and captured. The Provider below
        // uses this value even if it runs later.
        val tournamentId = fragment.tournamentId
        // Each call gives the fragment a new ViewModelFactory with one Provider. The view model is
        // built only when that Provider runs, not here.
        fragment.viewModelFactory = ViewModelFactory(
            mapOf(
                org.galtalin.aggregator.impl.tournaments.presentation.TournamentViewModel::class.java to javax.inject.Provider {
                    // Each run of the Provider builds its own full-info and enrolment scenarios
                    // over the shared repository.
                    org.galtalin.aggregator.impl.tournaments.presentation.TournamentViewModel(
                        tournamentId, getTournamentFullInfoScenario(), getTakePartTournamentsScenario(), errorHandler,
                    )
                },
            ),
        )
    }

    /** Hands the gifts page its view model, over the casino features' promo gifts use case, the promo repository and the chip the page names. */
    fun inject(fragment: org.galtalin.aggregator.impl.promo.presentation.AggregatorGiftsFragment) {
        // The chip is read at injection and captured, like the tournament id above.
        val chipType = fragment.chipType
        // The factory holds only the Provider, so nothing of the gifts graph is built until it
        // runs.
        fragment.viewModelFactory = ViewModelFactory(
            mapOf(
                org.galtalin.aggregator.impl.promo.presentation.AggregatorGiftsViewModel::class.java to javax.inject.Provider {
                    // Reading aggregatorComponentWrapper and aggregatorPromoRepository inside the
                    // Provider means both are made only when the first gifts view model is asked
                    // for. getPromoGifts is called anew on each run.
                    org.galtalin.aggregator.impl.promo.presentation.AggregatorGiftsViewModel(
                        chipType, aggregatorComponentWrapper.getPromoGifts(), errorHandler, aggregatorPromoRepository, tokenRefresher, getCurrentCountryIdUseCase, endPoint,
                    )
                },
            ),
        )
    }

    /** The account's casino bonuses and free spins as last loaded. */
    val aggregatorGiftsDataSource by lazy { org.galtalin.aggregator.impl.promo.data.datasources.AggregatorGiftsDataSource() }

    /** The account's casino bonuses and free spins, their changes of state, and a bonus's games and providers by pages. */
    val aggregatorPromoRepository: promorepository.AggregatorPromoRepository by lazy {
        // Made on first read with two network sources of its own. aggregatorGiftsDataSource is the
        // shared instance the component wrapper also gets, so both work on one gifts store.
        org.galtalin.aggregator.impl.promo.data.repositories.AggregatorPromoRepositoryImpl(
            org.galtalin.aggregator.impl.promo.data.datasources.PromoDataSource(serviceGenerator),
            aggregatorGiftsDataSource,
            requestParamsDataSource,
            org.galtalin.aggregator.impl.promo.data.datasources.PromoRemoteDataSource(serviceGenerator),
        )
    }

    /** The casino's features for other parts of the app (promo gifts, favourites, tournaments, jackpot), over this graph's sources. */
    val aggregatorComponentWrapper: AggregatorComponentWrapper by lazy {
        // Made once and passed both as getFavoriteGamesFlowScenario and as
        // getFavoriteGamesFlowUseCase, so the wrapper holds one flow scenario under two names.
        val favoriteGames = GetFavoriteGamesFlowScenario(favoritesRepository, endPoint)
        // Creating the wrapper runs getTakePartTournamentsScenario and
        // getAggregatorBannerListByCategoryScenario once each, and reads tournamentsRepository,
        // making it if needed. It gets a promo remote source of its own, separate from the one
        // inside aggregatorPromoRepository. userInteractor is passed both as userInteractor and as
        // userRepository.
        AggregatorComponentWrapper(
            networkConnectionUtil = ConnectivityExtension(context),
            serviceGenerator = serviceGenerator,
            aggregatorRemoteDataSource = aggregatorRemoteDataSource,
            favoritesLocalDataSource = favoritesLocalDataSource,
            tokenRefresher = tokenRefresher,
            coroutineDispatchers = dispatchers,
            aggregatorGiftsDataSource = aggregatorGiftsDataSource,
            aggregatorPromoRemoteDataSource = org.galtalin.aggregator.impl.promo.data.datasources.PromoRemoteDataSource(serviceGenerator),
            categoriesLocalDataSource = categoriesLocalDataSource,
            aggregatorCategoriesRemoteDataSource = aggregatorRemoteDataSource,
            testRepository = debugSettings,
            publicPreferencesWrapper = preferences.ApiDependency(context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)),
            userInteractor = userInteractor,
            tournamentsActionsApi = getTakePartTournamentsScenario(),
            countryInfoRepository = countryInfoRepository,
            aggregatorLocalDataSource = aggregatorLocalDataSource,
            requestParamsDataSource = requestParamsDataSource,
            getServiceUseCase = appconfig.GetServiceUseCase(),
            gson = com.google.gson.Gson(),
            balanceFeature = balances,
            profileLocalDataSource = profileLocalDataSource,
            resourceManager = ResourceManager(context),
            getFavoriteGamesFlowScenario = favoriteGames,
            getAggregatorBannerListByCategoryScenario = getAggregatorBannerListByCategoryScenario(),
            getRemoteConfigUseCase = getRemoteConfigUseCase,
            userRepository = userInteractor,
            tournamentsListRepository = tournamentsRepository,
            profileRepository = profileRepository,
            getFavoriteGamesFlowUseCase = favoriteGames,
            getCurrentCountryIdUseCase = getCurrentCountryIdUseCase,
        )
    }

    /** The SMS codes of a game wallet's top-ups and withdrawals. */
    val walletSmsRepository by lazy { org.galtalin.aggregator.game.impl.gamessingle.data.repositories.WalletSmsRepository(serviceGenerator) }

    /** Sends the SMS code of a wallet operation for a game. */
    fun getSendWalletSmsCodeUseCase() =
        org.galtalin.aggregator.game.impl.gamessingle.usecases.SendWalletSmsCodeUseCaseFactory.newInstance(walletSmsRepository, tokenRefresher)

    /** The wallet's SMS dialog's view model, built by its factory over the graph's use cases. */
    fun getSmsSendViewModelFactory(): ViewModelFactory {
        // One resend use case is made per call of this function. Its lambda below returns this
        // same object on each call, while the pay-in and pay-out check lambdas make a new use case
        // each time they run.
        val g = org.galtalin.aggregator.game.impl.gamessingle.usecases.ResendWalletSmsCodeUseCaseFactory.newInstance(walletSmsRepository, tokenRefresher)
        // Builds a new ViewModelFactory on each call. The SMS dialog's inject calls this, so each
        // dialog gets its own factory and its own resend use case.
        return ViewModelFactory(
            mapOf(
                org.galtalin.aggregator.game.impl.gamessingle.presentation.SmsSendViewModel::class.java to
                    org.galtalin.aggregator.game.impl.gamessingle.presentation.SmsSendViewModelFactory.create(
                        { g },
                        { org.galtalin.aggregator.game.impl.gamessingle.usecases.CheckWalletSmsCodePayInUseCaseFactory.newInstance(walletSmsRepository, tokenRefresher) },
                        { org.galtalin.aggregator.game.impl.gamessingle.usecases.CheckWalletSmsCodePayOutUseCaseFactory.newInstance(walletSmsRepository, tokenRefresher) },
                        { logging.LogManager() },
                        { analyticsTracker },
                        { dispatchers },
                        { org.melvorix.analytics.domain.scope.CallbackAnalytics(analyticsTracker) },
                        { userInteractor },
                        { errorHandler },
                    ),
            ),
        )
    }

    /** A game wallet's operations waiting for their SMS codes. */
    val walletDataSource by lazy { walletdata.WalletDataSource(walletSmsRepository) }

    /** Hands a game wallet's dialog its view model, built by its hand-kept factory over the dialog's game, account and direction. */
    fun inject(dialog: org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog.WalletMoneyDialog) {
        // Only the factory is built here, and each argument is a lambda. The lambdas over
        // appRouter, tokenRefresher, walletDataSource and the other graph members return shared
        // instances; walletDataSource is made on its first call. The rest make a new object on
        // each call.
        val factory = org.galtalin.aggregator.game.impl.gamessingle.presentation.WalletMoneyViewModelFactory.create(
            { appRouter }, { getSendWalletSmsCodeUseCase() }, { navigation.Navigator() }, { tokenRefresher }, { walletDataSource },
            { balanceusecases.GetBalanceByIdUseCase(balances) }, { errors.ErrorDependency() }, { logging.LogManager() }, { analyticsTracker },
            { dispatchers }, { userInteractor }, { errorHandler }, { org.melvorix.analytics.domain.scope.CallbackAnalytics(analyticsTracker) },
            { dispatching.DispatcherHolder() }, { appsettings.AppSettingsManager() },
        )
        // The keys are the view model's own constants, reached through its companion with with.
        // The values are read from the dialog now, so a view model made later still gets the
        // product, balance and direction the dialog had at injection.
        val args = with(org.galtalin.aggregator.game.impl.gamessingle.presentation.WalletMoneyViewModel) {
            mapOf(PRODUCT_ID to dialog.productId, BALANCE_ID to dialog.balanceId, PAY_IN to dialog.payIn)
        }
        // The dialog's three other members are set before its view model factory, each with a new
        // object made here.
        org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog.WalletMoneyDialog_MembersInjector.injectFirstDependency(
            dialog, dialogs.ActionDialogManager(context),
        )
        org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog.WalletMoneyDialog_MembersInjector.injectSecondDependency(dialog, config.ConfigProvider())
        org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog.WalletMoneyDialog_MembersInjector.injectThirdDependency(dialog, screens.ScreenDependency())
        // Each run of the Provider builds a new SavedStateHandle from args, so each view model
        // gets its own handle holding the same three values.
        dialog.viewModelFactory = ViewModelFactory(
            mapOf(
                org.galtalin.aggregator.game.impl.gamessingle.presentation.WalletMoneyViewModel::class.java to
                    javax.inject.Provider { factory.createViewModel(SavedStateHandle(args)) },
            ),
        )
    }

    /** The game wallet's add/get-money view model, built by its factory over the user's profile. */
    private fun getWalletAddGetMoneyViewModelFactory(): ViewModelFactory {
        // A new profile interactor is made each time the factory calls its first lambda, over the
        // shared profile repository and token refresher.
        val factory = org.galtalin.aggregator.game.impl.gamessingle.presentation.WalletAddGetMoneyViewModelFactory.create(
            { com.melvorix.onexuser.domain.profile.ProfileInteractorFactory.newInstance(profileRepository, tokenRefresher) }, { errorHandler },
        )
        // Each call gives a new factory. The activity and the fragment are injected by separate
        // calls, so they never hold the same ViewModelFactory object.
        return ViewModelFactory(
            mapOf(org.galtalin.aggregator.game.impl.gamessingle.presentation.WalletAddGetMoneyViewModel::class.java to javax.inject.Provider { factory.get() }),
        )
    }

    /** Hands the game wallet's add/get-money activity its view model's factory. */
    fun inject(activity: org.galtalin.aggregator.game.impl.gamessingle.presentation.WalletAddGetMoneyActivity) =
        org.galtalin.aggregator.game.impl.gamessingle.presentation.WalletAddGetMoneyActivity_MembersInjector.injectViewModelFactory(
            activity, getWalletAddGetMoneyViewModelFactory(),
        )

    /** Hands the game wallet's add/get-money page its view model's factory (the activity's view model is shared). */
    fun inject(fragment: org.galtalin.aggregator.game.impl.gamessingle.presentation.WalletAddGetFragment) =
        org.galtalin.aggregator.game.impl.gamessingle.presentation.WalletAddGetFragment_MembersInjector.injectViewModelFactory(
            fragment, getWalletAddGetMoneyViewModelFactory(),
        )

    /** Hands a wallet operation's SMS dialog its view model. */
    fun inject(dialog: org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog.SmsSendDialog) {
        // The dialog's router member is set to a new ConfigProvider.
        org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog.SmsSendDialog_MembersInjector.injectRouter(dialog, config.ConfigProvider())
        // The factory comes from a fresh getSmsSendViewModelFactory call, so this dialog's view
        // models share one resend use case that no other dialog has.
        org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog.SmsSendDialog_MembersInjector.injectViewModelFactory(
            dialog, getSmsSendViewModelFactory(),
        )
    }

    /** The snackbars of the casino's screens. */
    val snackbarManager by lazy { SnackbarManager() }

    /** Hands the search screen its view models and the opening of a category's games. */
    fun inject(fragment: AggregatorSearchFragment) {
        // The same three-entry factory that getViewModelFactory gives, made anew for this
        // fragment.
        fragment.viewModelFactory = getViewModelFactory()
        // The delegate gets the graph's one aggregatorNavigator, so categories opened from search
        // go through the same navigator as the other casino screens.
        fragment.aggregatorCategoriesDelegate = AggregatorCategoriesDelegate(aggregatorNavigator)
    }

    /** The providers and filters chosen on the category screens of each partition. */
    val categoryFiltersLocalDataSource by lazy { CategoryFiltersLocalDataSource() }

    /** Hands a category screen its view model, built by the screen's hand-kept factory over this graph. */
    fun inject(fragment: AggregatorCategoryItemFragment) {
        // The fragment's model is read once, now. The category id and the state holder below are
        // built from this captured value.
        val model = fragment.model
        // One categories scenario for this screen, shared by its cancel and pages use cases.
        val categories = getCategoriesScenario()
        // The shared filters store. This screen's filters, check-updated and get-filters use cases
        // read and write it, and so do the brands, filters and update use cases of the other
        // screens.
        val chosen = categoryFiltersLocalDataSource
        // One delegate, shared by the banners delegate and the open-game lambda, so both work
        // through the same object and the same viewed-games store.
        val openGameDelegate = OpenGameDelegate(viewedGamesLocalDataSource, getAuthorizationStateUseCase::invoke)
        // The first lambda gives the model's first category id, or 0 when the model lists none:
        // categories [7, 9] give 7 and an empty list gives 0. Whether an object is shared depends
        // on what each lambda returns. openGameDelegate, chosen, categories and the graph's
        // members are shared. Calls such as getCategoriesFiltersScenario() and the constructors
        // make a new object each time the lambda runs.
        val viewModelFactory = AggregatorCategoryItemViewModelFactory.create(
            { model.categories.firstOrNull() ?: 0L }, { AnalyticsService(analyticsTracker) }, { FavoritesScenario(favoritesRepository) },
            { getCategoriesFiltersScenario() }, { CancelAutoBetUseCase(categories) }, { GetItemCategoryPagesScenario(categories) },
            { CategoryItemStateHolder(model) }, { CategoryFiltersUseCase(chosen) }, { providers.ResourceProvider() },
            { providers.DispatcherProvider() }, { getAggregatorBannerListByCategoryScenario() },
            { AggregatorBannersDelegate(aggregatorNavigator, GetGameToOpenScenario(favoritesRepository, endPoint), openGameDelegate) },
            { BannerScenario() }, { PromotedCategoriesScenario() }, { openGameDelegate }, { getAuthorizationStateUseCase },
            { userInteractor }, { MyAggregatorAnalytics(analyticsTracker) }, { categoryimages.CategoryImageLoader() },
            { CheckFiltersUpdatedScenario(chosen) }, { GetFiltersScenario(chosen) }, { FavoriteStateScenario(favoritesRepository, endPoint) },
            { screensettings.ScreenSettingsProvider() }, { CategoryRouterHolder(aggregatorNavigator) }, { getRemoteConfigUseCase },
            { dispatchers }, { errorHandler }, { LottieEmptyConfigurator() }, { ResourceManager(context) }, { fatmanFeature.aggregatorGames },
            { navigation.ScreenNavigator() }, { strings.StringsManager() }, { currency.CurrencyFormatter() }, { time.TimeProvider() },
            { DepositAnalytics(analyticsTracker) }, { connectionObserver }, { balance.TokenProvider() }, { images.ImageLoader() },
            { favoritesRepository }, { sport.SportService(analyticsTracker) }, { gameconfig.GameConfigRepository() },
            { balance.CacheRepository() }, { UpdateWithCheckGamesAggregatorScenario(balanceFeature) },
            { balance.GetLastBalanceUseCase(balanceFeature) }, { balanceFeature.getScreenBalanceByTypeScenario() },
            { localization.StringsProvider() }, { dispatching.AppCoroutineDispatcher() },
        )
        // Here the factory from create is itself the map's value, where the other inject methods
        // wrap a call in javax.inject.Provider.
        AggregatorCategoryItemFragmentInjector.injectViewModelFactory(
            fragment, ViewModelFactory(mapOf(AggregatorCategoryItemViewModel::class.java to viewModelFactory)),
        )
    }

    /** The app's theme as it changes, from the theme's settings. */
    private fun getThemeStreamUseCase(): themeusecase.GetThemeStreamUseCase {
        // One preferences object goes to both the theme use case and the stream, so both work on
        // the one file named by GetThemeUseCase.PREFERENCES. Both are new on each call.
        val preferences = context.getSharedPreferences(themeusecase.GetThemeUseCase.PREFERENCES, Context.MODE_PRIVATE)
        return themeusecase.GetThemeStreamUseCase(themeusecase.GetThemeUseCase(context, preferences), preferences)
    }

    /** Hands the providers screen its view model, over the partition that the screen names. */
    fun inject(fragment: AggregatorProvidersFragment) {
        // A new factory for each injected screen. Its lambdas make a new router, theme stream,
        // scenarios and image loader each time they run. The graph's filters store is shared
        // through BrandsScenario.
        val factory = AggregatorProvidersViewModelFactory.create(
            { AppRouter(aggregatorNavigator) }, { getThemeStreamUseCase() }, { getProvidersOrBrandsScenario() },
            { BrandsScenario(categoryFiltersLocalDataSource) }, { getRemoteConfigUseCase }, { AnalyticsService(analyticsTracker) },
            { 0L }, { dispatchers }, { errorHandler }, { connectionObserver }, { LottieEmptyConfigurator() }, { ResourceManager(context) },
            { MyAggregatorAnalytics(analyticsTracker) }, { getRemoteConfigUseCase }, { providerimages.ProvidersImageLoader() },
        )
        // Read at injection and captured for the Provider below.
        val partitionId = fragment.partitionId
        // A new Navigator is set on the fragment before its view model factory.
        AggregatorProvidersFragmentInjector.injectNavigator(fragment, navigation.Navigator())
        // The graph's one snackbarManager, the same one that the brand games and popular graphs
        // get.
        AggregatorProvidersFragmentInjector.injectHandler(fragment, snackbarManager)
        fragment.viewModelFactory = ViewModelFactory(
            mapOf(
                AggregatorProvidersViewModel::class.java to javax.inject.Provider {
                    // The partition id goes in under the view model's own PARTITION_ID key, in a
                    // new SavedStateHandle for each view model.
                    factory.createViewModel(SavedStateHandle(mapOf(AggregatorProvidersViewModel.PARTITION_ID to partitionId)))
                },
            ),
        )
    }

    /** How the filters screen lays out its filters. */
    private val filtersStyleType = AggregatorFilterScreenStyleType.LIST

    /** Loads a partition's filters and those chosen, by the filters screen's hand-kept factory. */
    private fun getFiltersDelegate() = GetFiltersDelegate_Factory.create(
        { GetFiltersForPartitionScenario(aggregatorRemoteDataSource, requestParamsDataSource) },
        { FiltersScenarioUseCase(categoryFiltersLocalDataSource) }, { ScopeProvider(dispatchers) }, { filtersStyleType }, { getRemoteConfigUseCase },
    )

    /** The promoted categories of each partition, kept while the app runs. */
    val promotedCategoriesRepository by lazy { PromotedCategoriesRepository(aggregatorRemoteDataSource, requestParamsDataSource) }

    /** A partition's categories, promoted categories and filters, by the screens' hand-kept factories. */
    fun getCategoriesFiltersScenario(): GetCategoriesFiltersScenario = GetCategoriesFiltersScenarioFactory.create(
        getFiltersDelegate(),
        GetPromotedCategoriesDelegateFactory.create({ GetPromotedCategoriesScenario(promotedCategoriesRepository) }, { promotedCategoriesRepository }),
        { getCategoriesScenario() },
    ).get()

    /** Hands the categories screen its view model, over the partition that the screen names. */
    fun inject(fragment: AggregatorCategoriesFragment) {
        // Captured at injection. The CategoriesInteractor lambda pairs it with a new
        // categories-filters scenario each time it runs.
        val partitionId = fragment.partitionId
        // One delegate, shared by this screen's banners delegate and its open-game lambda.
        val openGameDelegate = OpenGameDelegate(viewedGamesLocalDataSource, getAuthorizationStateUseCase::invoke)
        // Built per injected screen. The factory only holds lambdas, and a view model is made by
        // factory.get() each time the Provider below runs.
        val factory = AggregatorCategoriesViewModel_Factory.create(
            { appRouter }, { getAggregatorBannerListByCategoryScenario() }, { appScreensProvider },
            { AggregatorBannersDelegate(aggregatorNavigator, GetGameToOpenScenario(favoritesRepository, endPoint), openGameDelegate) },
            { CoreDelegate(aggregatorNavigator) }, { openGameDelegate }, { MyAggregatorAnalytics(analyticsTracker) },
            { CategoriesInteractor(partitionId, getCategoriesFiltersScenario()) }, { bet.BetService() }, { AnalyticsService(analyticsTracker) },
            { errorHandler }, { LottieEmptyConfigurator() }, { fatmanFeature.aggregatorGames }, { getAuthorizationStateUseCase },
            { ResourceManager(context) }, { filters.FilterScenario(aggregatorNavigator) }, { settings.SettingsManager() },
            { DepositAnalytics(analyticsTracker) }, { connectionObserver }, { translation.Translator() },
            { balanceFeature.getScreenBalanceByTypeScenario() }, { screens.AppScreensRouter() }, { dispatchers },
            { domain.CoroutineDispatchersProvider(dispatchers) }, { sport.SportService(analyticsTracker) }, { object : games.GamesRepository {} },
            { domain.BannersScenario() }, { getRemoteConfigUseCase }, { config.MainConfigProvider() },
            { UpdateWithCheckGamesAggregatorScenario(balanceFeature) }, { balance.GetLastBalanceUseCase(balanceFeature) },
            { lottie.LottieConfigurator() },
        )
        // The image loader and the graph's analytics tracker are set on the fragment directly,
        // before its view model factory.
        AggregatorCategoriesFragmentInjector.injectImageLoader(fragment, images.ImageLoader())
        AggregatorCategoriesFragmentInjector.injectAnalyticsTracker(fragment, analyticsTracker)
        AggregatorCategoriesFragmentInjector.injectViewModelFactory(
            fragment, ViewModelFactory(mapOf(AggregatorCategoriesViewModel::class.java to javax.inject.Provider { factory.get() })),
        )
    }

    /** Hands the filters screen its view model, over the partition that the screen names, and its layout. */
    fun inject(fragment: AggregatorFiltersFragment) {
        // Read from the same fixed filtersStyleType that getFiltersDelegate hands to its delegate,
        // so the screen's layout and the delegate's style always agree.
        val styleType = filtersStyleType
        // Passed to the factory as it is, while every other argument is wrapped in a lambda.
        val delegate = getFiltersDelegate()
        val factory = AggregatorFiltersViewModel_Factory.create(
            { FiltersScenario() }, { UpdateFiltersUseCase(categoryFiltersLocalDataSource) }, { GetPartitionsUseCase() },
            { FiltersRouter(aggregatorNavigator) }, delegate, { AnalyticsService(analyticsTracker) }, { errorHandler }, { dispatchers },
            { connectionObserver }, { MyAggregatorAnalytics(analyticsTracker) }, { fatmanFeature.aggregatorGames },
            { LottieEmptyConfigurator() }, { FiltersMapper() },
        )
        // Captured at injection, like the style type above.
        val partitionId = fragment.partitionId
        AggregatorFiltersFragment_MembersInjector.injectStyleType(fragment, styleType)
        AggregatorFiltersFragment_MembersInjector.injectFactory(
            fragment,
            ViewModelFactory(
                mapOf(
                    AggregatorFiltersViewModel::class.java to javax.inject.Provider {
                        // Each run builds a new SavedStateHandle holding the partition id under
                        // the view model's own PARTITION_ID key.
                        factory.get(SavedStateHandle(mapOf(AggregatorFiltersViewModel.PARTITION_ID to partitionId)))
                    },
                ),
            ),
        )
    }

    /** Hands a single game's screen its view model, built by its hand-kept factory over the game and the app's router. */
    fun inject(fragment: org.galtalin.aggregator.game.impl.gamessingle.presentation.GameSingleFragment) {
        // The launch URL is built now, from the base URL current at injection, so this screen's
        // view model never sees a later base URL. For game 42 with base URL B/, the params hold
        // B/Aggregator/Games/Launch?id=42.
        val params = navigation.GameParams(fragment.gameId, fragment.needTransfer, gameLaunchUrl(fragment.gameId))
        // The factory gives each view model it builds this one params object and the graph's app
        // router.
        val factory = org.galtalin.aggregator.game.impl.gamessingle.presentation.GameSingleViewModelFactory.create({ params }, { appRouter })
        fragment.viewModelFactory = ViewModelFactory(
            mapOf(org.galtalin.aggregator.game.impl.gamessingle.presentation.GameSingleViewModel::class.java to javax.inject.Provider { factory.get() }),
        )
    }

    /** Hands the user's casino page its view models ([isVirtual]: the virtual sports' page). */
    fun inject(fragment: MyAggregatorFragment, isVirtual: Boolean) {
        // The flag picks which page the view model is for. Reading the daily-task members below
        // builds dailyTasksComponent if it is not yet made.
        fragment.viewModelFactory = getMyAggregatorViewModelFactory(isVirtual)
        // A getter on dailyTasksComponent, so the launcher is whatever the component gives at this
        // moment.
        fragment.dailyTasksDialogLauncher = dailyTasksDialogLauncher
        fragment.tipsDialogFeature = dailyTasksComponent.getTipsDialogFeature()
        // A new onboarding scenario for each injected fragment.
        fragment.getDailyTaskOnboardingStreamScenario = getDailyTaskOnboardingStreamScenario()
    }

    /** The view models of the user's casino page, or of the virtual sports page when [isVirtual]. */
    fun getMyAggregatorViewModelFactory(isVirtual: Boolean): ViewModelFactory = ViewModelFactory(
        mapOf(MyAggregatorViewModel::class.java to javax.inject.Provider { myAggregatorComponent.createViewModel(isVirtual) }),
    )

    /** What the in-house games' graphs take from the app. */
    val gameDependencies by lazy { games.di.GameDependenciesImpl(serviceGenerator, tokenRefresher, requestParamsDataSource, balances, context, userInteractor, dispatchers) }

    /** What the games' bonuses screen's graph takes: the in-house games' repository, the games' screens. */
    val bonusesDependencies: dependencies.BonusesDependencies by lazy {
        // The repository and service come from the one lazy gameDependencies, and the error
        // handler is the graph's.
        object : dependencies.BonusesDependencies {
            /**
             * The first call makes gameDependencies; later calls reuse it.
             */
            override fun gamesRepository() = gameDependencies.gameView()
            override fun gamesService() = gameDependencies.gamesService()
            /**
             * This is not cached: each call makes a new GamesSectionScreensFactory.
             */
            override fun gamesSectionScreensFactory() = gamessection.GamesSectionScreensFactory()
            override fun errorHandler() = errorHandler
        }
    }

    /** Makes the games' bonuses screen's graph, one for each screen it is opened from. */
    val gamesBonusesComponentFactory: games.bonuses.di.BonusesInjector.BonusesComponentFactory = games.bonuses.di.BonusesComponent.factory()

    /** The More/Less game's graph. */
    val moreLessComponent by lazy { org.melvorix.more_less.di.MoreLessComponent(serviceGenerator, tokenRefresher, dispatchers, errorHandler) }

    /** The responsible-gaming limits' graph. */
    val limitsKenyaComponent by lazy {
        // Made once on first read, over the graph's network, session, app router and config.
        org.galtalin.limits_kenya.impl.di.LimitsKenyaComponent(
            context, serviceGenerator, tokenRefresher, appRouter, connectionObserver, errorHandler, getRemoteConfigUseCase, dispatchers,
        )
    }

    /** What the casino's core hands to its feature graphs. */
    val aggregatorCoreLib: aggregatorcore.AggregatorCoreLib by lazy {
        // An anonymous object whose members share names with the graph's own, so every call to the
        // graph is qualified.
        object : aggregatorcore.AggregatorCoreLib {
            /**
             * Unqualified, getCategoriesScenario() here would resolve to this override and call
             * itself without end.
             */
            override fun getCategoriesScenario() = this@AggregatorAreaComponent.getCategoriesScenario()

            override fun getProvidersOrBrandsScenario() = this@AggregatorAreaComponent.getProvidersOrBrandsScenario()

            /**
             * A getter that reads the graph's lazy repository, so it always gives the one shared
             * instance.
             */
            override val favoritesRepository get() = this@AggregatorAreaComponent.favoritesRepository

            /**
             * A new delegate on each call, unlike the repository above.
             */
            override fun getOpenGameDelegate() = OpenGameDelegate(viewedGamesLocalDataSource, getAuthorizationStateUseCase::invoke)
        }
    }

    /** The brand games graphs: one per brand screen, over these shared inputs. */
    val brandGamesComponentProvider by lazy {
        // Made once over shared inputs. Building it reads aggregatorCoreLib and the daily tasks
        // feature, which builds dailyTasksComponent. It also casts the application context to
        // RouterHolder. The same snackbarManager and aggregatorNavigator as the casino's other
        // screens are handed on.
        aggregator.brands.di.BrandGamesComponentImpl(
            aggregatorCoreLib = aggregatorCoreLib,
            myAggregatorAnalytics = MyAggregatorAnalytics(analyticsTracker),
            addAggregatorLastActionUseCase = lastactions.AddAggregatorLastActionUseCase(),
            serviceGenerator = serviceGenerator,
            testRepository = debugSettings,
            userInteractor = userInteractor,
            connectionObserver = connectionObserver,
            aggregatorNavigator = aggregatorNavigator,
            blockPaymentNavigator = BlockPaymentNavigator(),
            searchAnalytics = SearchAnalytics(analyticsTracker),
            depositAnalytics = DepositAnalytics(analyticsTracker),
            errorHandler = errorHandler,
            coroutinesLib = object : coroutines.CoroutinesLib { override val coroutineDispatchers = dispatchers },
            routerHolder = context.applicationContext as RouterHolder,
            lottieEmptyConfigurator = LottieEmptyConfigurator(),
            appScreensProvider = appScreensProvider,
            resourceManager = ResourceManager(context),
            actionDialogManager = dialogs.ActionDialogManager(context),
            getRegistrationTypesUseCase = registration.GetRegistrationTypesUseCase(),
            getServiceUseCase = services.GetServiceUseCase(),
            depositFatmanLogger = sport.SportService(analyticsTracker),
            balanceFeature = balances,
            getRemoteConfigUseCase = getRemoteConfigUseCase,
            searchFatmanLogger = SearchFatmanLogger(analyticsSink),
            userRepository = userInteractor,
            changeBalanceFeature = object : balance.ChangeBalanceFeature {},
            aggregatorScreenFactory = AggregatorScreenFactoryImpl(),
            snackbarManager = snackbarManager,
            getAccountSelectionStyleConfigTypeScenario = GetAccountSelectionStyleConfigTypeScenario(getRemoteConfigUseCase),
            dailyTasksFeature = dailyTasksComponent.getDailyTasksFeature(),
            messagesFeature = object : messages.MessagesFeature {},
        )
    }

    /** The casino popular tab's graph, made by its hand-kept factory over this graph's inputs. */
    val popularAggregatorComponent: aggregator.popular.component.PopularAggregatorComponent by lazy {
        // Building it reads popularAggregatorDelegate and aggregatorCoreFeature, so those lazies
        // are made first if they are not yet made.
        aggregator.popular.component.PopularAggregatorComponentImpl(
            aggregatorPopularComponentFactory = aggregator.popular.component.DaggerPopularAggregatorComponent.factory(),
            rootRouterHolder = context.applicationContext as RouterHolder,
            testRepository = debugSettings,
            errorHandler = errorHandler,
            popularAggregatorDelegate = popularAggregatorDelegate,
            coroutineDispatchers = dispatchers,
            serviceGenerator = serviceGenerator,
            getRemoteConfigUseCase = getRemoteConfigUseCase,
            iNetworkConnectionUtil = ConnectivityExtension(context),
            userInteractor = userInteractor,
            requestParamsDataSource = requestParamsDataSource,
            tokenRefresher = tokenRefresher,
            balanceFeature = balances,
            countryInfoRepository = countryInfoRepository,
            getServiceUseCase = services.GetServiceUseCase(),
            actionDialogManager = dialogs.ActionDialogManager(context),
            changeBalanceFeature = object : balance.ChangeBalanceFeature {},
            resourceManager = ResourceManager(context),
            profileLocalDataSource = profileLocalDataSource,
            aggregatorCoreFeature = aggregatorCoreFeature,
            promotionsNewsScreenFactory = promotions.PromotionsNewsScreenFactory(),
            snackbarManager = snackbarManager,
        )
    }

    /** The casino core's feature (its screens, navigation and favourites, the favourites' cache that logout clears), over this graph's stores. */
    val aggregatorCoreFeature: aggregatorcore.AggregatorCoreFeature by lazy {
        // Made once over the same favourites, categories and local stores as favoritesRepository
        // and the component wrapper. It runs getAggregatorBannerListByCategoryScenario once and
        // makes its own profile interactor over the shared profile repository.
        AggregatorComponentImpl(
            networkConnectionUtil = ConnectivityExtension(context),
            coroutinesLib = object : coroutines.CoroutinesLib { override val coroutineDispatchers = dispatchers },
            serviceGenerator = serviceGenerator,
            rootRouterHolder = AnalyticsService(analyticsTracker),
            tokenRefresher = tokenRefresher,
            aggregatorFavoriteLocalDataSource = favoritesLocalDataSource,
            resourceManager = ResourceManager(context),
            aggregatorLocalDataSource = aggregatorLocalDataSource,
            requestParamsDataSource = requestParamsDataSource,
            userInteractor = userInteractor,
            getServiceUseCase = appconfig.GetServiceUseCase(),
            testRepository = debugSettings,
            balanceFeature = balances,
            profileLocalDataSource = profileLocalDataSource,
            aggregatorScreenProvider = org.melvorix.client1.providers.navigator.AggregatorScreenProviderImpl(),
            promotionsNewsScreenFactory = promotions.PromotionsNewsScreenFactory(),
            addAggregatorLastActionUseCase = lastactions.AddAggregatorLastActionUseCase(),
            connectionObserver = connectionObserver,
            appScreensProvider = appScreensProvider,
            aggregatorCategoriesLocalDataSource = categoriesLocalDataSource,
            getRemoteConfigUseCase = getRemoteConfigUseCase,
            profileInteractor = com.melvorix.onexuser.domain.profile.ProfileInteractorFactory.newInstance(profileRepository, tokenRefresher),
            getAggregatorBannerListByCategoryScenario = getAggregatorBannerListByCategoryScenario(),
            getCurrentCountryIdUseCase = getCurrentCountryIdUseCase,
        )
    }

    /** The casino's features for the rest of the app, over this graph's stores. */
    val aggregatorFeature: aggregatorapi.AggregatorFeature by lazy {
        // Shares the favourites, categories, local and banner stores, tournamentsRepository and
        // the country repository with the rest of the graph. It runs
        // getTakePartTournamentsScenario once for its tournament actions.
        AggregatorFeatureWrapper(
            networkConnectionUtil = ConnectivityExtension(context),
            coroutinesLib = object : coroutines.CoroutinesLib { override val coroutineDispatchers = dispatchers },
            serviceGenerator = serviceGenerator,
            rootRouterHolder = AnalyticsService(analyticsTracker),
            tokenRefresher = tokenRefresher,
            aggregatorFavoriteLocalDataSource = favoritesLocalDataSource,
            resourceManager = ResourceManager(context),
            countryInfoRepository = countryInfoRepository,
            aggregatorLocalDataSource = aggregatorLocalDataSource,
            publicPreferencesWrapper = preferences.ApiDependency(context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)),
            requestParamsDataSource = requestParamsDataSource,
            userInteractor = userInteractor,
            userRepository = userInteractor,
            getServiceUseCase = appconfig.GetServiceUseCase(),
            testRepository = debugSettings,
            profileLocalDataSource = profileLocalDataSource,
            balanceFeature = balances,
            getThemeUseCase = themeusecase.GetThemeUseCase(
                context, context.getSharedPreferences(themeusecase.GetThemeUseCase.PREFERENCES, Context.MODE_PRIVATE),
            ),
            aggregatorCategoriesLocalDataSource = categoriesLocalDataSource,
            getRemoteConfigUseCase = getRemoteConfigUseCase,
            tournamentsListRepository = tournamentsRepository,
            profileRepository = profileRepository,
            tournamentActionsRepository = getTakePartTournamentsScenario(),
            getCurrentCountryIdUseCase = getCurrentCountryIdUseCase,
            bannerLocalDataSource = bannerLocalDataSource,
        )
    }

    /** Opens the casino's screens and games from its popular page, on the app's router. */
    private val popularAggregatorDelegate by lazy {
        // One delegate on the app router, shared by popularAggregatorComponent and every popular
        // page injected below.
        org.galtalin.aggregator.popular.dashboard.impl.presentation.delegates.PopularAggregatorDelegate(appRouter)
    }

    /** Hands a casino popular page its view model, through the page's hand-kept graph. */
    fun inject(fragment: org.galtalin.aggregator.popular.dashboard.impl.presentation.PopularAggregatorFragment) {
        // Each call builds a fresh fragment graph and injects the fragment at once. Nothing of it
        // is kept, so a second page gets a new graph. The page's isVirtual is read now. The daily
        // tasks feature builds dailyTasksComponent, and the shared aggregatorCoreFeature and
        // popularAggregatorDelegate are made on first use.
        aggregator.popular.component.DaggerPopularAggregatorFragmentComponent.factory(aggregatorCoreLib).create(
            coroutinesLib = object : coroutines.CoroutinesLib { override val coroutineDispatchers = dispatchers },
            aggregatorCoreFeature = aggregatorCoreFeature,
            balanceFeature = balances,
            changeBalanceFeature = object : balance.ChangeBalanceFeature {},
            messagesFeature = object : messages.MessagesFeature {},
            dailyTasksFeature = dailyTasksComponent.getDailyTasksFeature(),
            isVirtual = fragment.isVirtual,
            actionDialogManager = dialogs.ActionDialogManager(context),
            router = appRouter,
            popularAggregatorDelegate = popularAggregatorDelegate,
            lottieEmptyConfigurator = LottieEmptyConfigurator(),
            connectionObserver = connectionObserver,
            errorHandler = errorHandler,
            addAggregatorLastActionUseCase = lastactions.AddAggregatorLastActionUseCase(),
            userInteractor = userInteractor,
            getAuthorizationStateUseCase = getAuthorizationStateUseCase,
            gamesAnalytics = gamesanalytics.GamesAnalytics(),
            myAggregatorAnalytics = MyAggregatorAnalytics(analyticsTracker),
            remoteConfigUseCase = getRemoteConfigUseCase,
            serviceGenerator = serviceGenerator,
            getThemeStreamUseCase = getThemeStreamUseCase(),
            routerHolder = context.applicationContext as RouterHolder,
            aggregatorScreenProvider = org.melvorix.client1.providers.navigator.AggregatorScreenProviderImpl(),
            tokenRefresher = tokenRefresher,
            resourceManager = ResourceManager(context),
            requestParamsDataSource = requestParamsDataSource,
            testRepository = debugSettings,
            popularFatmanLogger = fatmanFeature.theme,
            aggregatorGamesFatmanLogger = fatmanFeature.aggregatorGames,
            getBannerFeedEnableUseCase = mainfeed.GetBannerFeedEnableUseCase(),
            getAggregatorGameUseCase = aggregatorgames.GetAggregatorGameUseCase(favoritesRepository, endPoint),
            getServiceUseCase = services.GetServiceUseCase(),
            newsAnalytics = NewsAnalytics(analyticsTracker),
            calendarEventFeature = calendarevent.CalendarEventFeature(),
            profileLocalDataSource = profileLocalDataSource,
            profileRepository = profileRepository,
            aggregatorTournamentFatmanLogger = fatmanFeature.aggregatorTournament,
            countryInfoRepository = countryInfoRepository,
            snackbarManager = snackbarManager,
            tipsDialogFeature = tipsdialog.TipsDialogFeature(),
            getCurrentCountryIdUseCase = getCurrentCountryIdUseCase,
            isCountryNotDefinedScenario = countrydefinition.IsCountryNotDefinedScenario(),
            getAggregatorBannerListByCategoryScenario = getAggregatorBannerListByCategoryScenario(),
        ).inject(fragment)
    }

    /** The casino's own router: its host screen sets the navigator that opens the casino's pages. */
    val aggregatorCicerone: Cicerone<Router> by lazy { Cicerone.create(AggregatorRouterFactory().createRouter()) }

    /** The casino's navigation to its screens and tabs. */
    val aggregatorNavigator by lazy { AggregatorNavigator() }

    /**
     * Made once. Every getAuthorizationStateUseCase::invoke reference in the graph binds to this
     * one instance when the reference is taken.
     */
    val getAuthorizationStateUseCase by lazy { GetAuthorizationStateUseCase(userInteractor) }

    /** The app-lived scope in which the daily tasks' status changes are sent. */
    private val dailyTasksScope by lazy { CoroutineScope(SupervisorJob() + dispatchers.io) }

    /**
     * The daily task whose status change was asked last; its first use starts sending each change
     * marked as due, once, in [dailyTasksScope]. A change that failed before its request is marked
     * failed, and the stream goes on with the next.
     */
    val dailyTaskUpdateStatusLocalDataSource by lazy {
        // The stream starts only on the first read of this property, which
        // getDailyTaskWidgetMyAggregatorViewModelDelegate does. Building it also reads
        // dailyTasksRepository, so dailyTasksComponent is made too. The retry predicate always
        // returns true, so each upstream error is handed to statuses.fail and the flow is
        // collected again for as long as dailyTasksScope lives. Its SupervisorJob keeps the scope
        // going after a child fails.
        DailyTaskUpdateStatusLocalDataSource().also { statuses ->
            DailyTaskUpdateStatusStreamScenarioImpl(
                tokenRefresher, GetDailyTaskUpdateStatusStateUseCase(statuses),
                DailyTaskUpdateStatusUseCase(dailyTasksRepository, statuses), balanceFeature.getScreenBalanceByTypeScenario(),
            )().retryWhen { error, _ -> statuses.fail(error); true }.launchIn(dailyTasksScope)
        }
    }

    /**
     * One store over its own preferences file. Every OpenGameDelegate the graph makes shares it,
     * and so does the viewed-games scenario of the user's page.
     */
    val viewedGamesLocalDataSource by lazy {
        ViewedGamesLocalDataSource(context.getSharedPreferences(ViewedGamesLocalDataSource.PREFERENCES, Context.MODE_PRIVATE))
    }

    /**
     * One sink for the search, deposit and my-casino fatman loggers the graph builds.
     */
    private val analyticsSink by lazy { LogAnalyticsSink() }

    /** The casino's account among the user's balances. */
    val balanceFeature get() = balances

    /**
     * Builds a new scenario on each call over the daily tasks' repository, so the first call
     * builds dailyTasksComponent. The widget delegate, the user's page and the daily tasks view
     * model each get their own.
     */
    fun getSetDailyTaskRefreshScenario() = SetDailyTaskRefreshScenario(
        dailyTasksRepository, tokenRefresher, balanceFeature.getScreenBalanceByTypeScenario(), getAuthorizationStateUseCase::invoke,
    )

    /** The daily tasks' history screen: the three lists once the tasks are loaded. */
    fun getDailyTasksHistoryWrapperScenario() = org.galtalin.aggregator.daily_tasks.impl.domain.scenario.GetDailyTasksHistoryWrapperScenario(
        usecases.GetActiveTasksStreamUseCase(dailyTasksLocalDataSource),
        usecases.CancelAutoBetUseCase(dailyTasksLocalDataSource),
        usecases.GetHistoryTasksStreamUseCase(dailyTasksLocalDataSource),
        usecases.GameAdvancedUiState(dailyTasksLocalDataSource),
    )

    /** The daily tasks' screen: its tasks loaded again, then its three lists. */
    fun dailyTasksViewModel() = org.galtalin.aggregator.daily_tasks.impl.presentation.DailyTasksViewModel(
        getSetDailyTaskRefreshScenario(), getDailyTasksHistoryWrapperScenario(), dispatchers,
    )

    /** The user's ended daily tasks from a date, for the casino's account. */
    fun getHistoryTasksScenario() = org.galtalin.aggregator.daily_tasks.impl.domain.scenario.GetHistoryTasksScenario(
        tokenRefresher, balanceFeature.getScreenBalanceByTypeScenario(), usecases.GetHistoryTasksUseCase(dailyTasksRepository),
    )

    /** Whether to show the daily tasks' onboarding: once, to a signed-in user, while a task can be taken. */
    fun getDailyTaskOnboardingStreamScenario(): scenarios.GetDailyTaskOnboardingStreamScenario =
        org.galtalin.aggregator.daily_tasks.impl.domain.scenario.GetDailyTaskOnboardingStreamScenarioImpl(
            usecases.GetDailyTaskDialogShownUseCase(context.getSharedPreferences(GetDailyTaskNotificationTimeUseCase.PREFERENCES, Context.MODE_PRIVATE)),
            ObserveLoginStateUseCase(userInteractor),
            usecases.CancelAutoBetUseCase(dailyTasksLocalDataSource),
            getRemoteConfigUseCase,
            usecases.GameAdvancedUiState(dailyTasksLocalDataSource),
        )

    /** The onboarding sheet's graph inputs; the sheet notes in the daily tasks' preferences that it was shown. */
    val dailyTaskOnboardingInjectorHolder by lazy {
        dailytasks.di.DailyTaskOnboardingInjectorHolder(
            object : coroutines.CoroutinesLib { override val coroutineDispatchers = dispatchers },
            DailyTasksAnalytics(analyticsTracker), requestParamsDataSource, errorHandler, ResourceManager(context),
            preferences.PublicPreferencesWrapper(context.getSharedPreferences(GetDailyTaskNotificationTimeUseCase.PREFERENCES, Context.MODE_PRIVATE)),
            serviceGenerator, tokenRefresher, dailyTasksLocalDataSource, getRemoteConfigUseCase, snackbarManager,
        )
    }

    /** Shows the daily tasks' dialogs. */
    val dailyTasksDialogLauncher: dailytasks.presentation.DailyTasksDialogLauncher get() = dailyTasksComponent.getDailyTasksDialogLauncher()

    /** The daily-task widget of the user's casino page. */
    fun getDailyTaskWidgetMyAggregatorViewModelDelegate(): DailyTaskWidgetMyAggregatorViewModelDelegate =
        DailyTaskWidgetMyAggregatorViewModelDelegateImpl(
            aggregatorRouter = aggregatorCicerone.router,
            getAuthorizationStateUseCase = getAuthorizationStateUseCase,
            dispatchers = dispatchers,
            resourceManager = ResourceManager(context),
            appScreensProvider = appScreensProvider,
            setDailyTaskRefreshScenario = getSetDailyTaskRefreshScenario(),
            setDailyTaskUpdateStatusRequiredUseCase = SetDailyTaskUpdateStatusRequiredUseCase(dailyTaskUpdateStatusLocalDataSource),
            getDailyTaskUpdateStatusStateUseCase = GetDailyTaskUpdateStatusStateUseCase(dailyTaskUpdateStatusLocalDataSource),
            routerHolder = context.applicationContext as RouterHolder,
            aggregatorScreenFactory = AggregatorScreenFactoryImpl(),
            dailyTasksAnalytics = DailyTasksAnalytics(analyticsTracker),
            getRemoteConfigUseCase = getRemoteConfigUseCase,
            observeLoginStateUseCase = ObserveLoginStateUseCase(userInteractor),
            getDailyTasksCurrentWrapperScenario = GetDailyTasksCurrentWrapperScenario(dailyTasksRepository),
        )

    /** The user's casino page: its rows of games, banners, cashback and daily task. */
    private val myAggregatorComponent = object {
        // Called from Providers, so each view model asked for is built new with new use cases.
        // Only the stores, repositories and lazies it reads are shared. The method can be called
        // from outside because the property is private, which keeps the anonymous type; a public
        // property would be typed Any.
        fun createViewModel(isVirtual: Boolean): MyAggregatorViewModel {
            val resourceManager = ResourceManager(context)
            // One categories scenario for this view model, shared by its games, slots, categories
            // and popular games use cases.
            val categories = getCategoriesScenario()
            // Shared by the banners delegate and the view model itself.
            val getGameToOpenScenario = GetGameToOpenScenario(favoritesRepository, endPoint)
            // Shared by the banners delegate and the view model's own open-game member.
            val openGameDelegate = OpenGameDelegate(viewedGamesLocalDataSource, getAuthorizationStateUseCase::invoke)
            // The graph's one balance feature, under a shorter name for the balance use cases
            // below.
            val balanceStorage = balanceFeature
            // Building this also builds the daily-task widget delegate, which reads
            // dailyTaskUpdateStatusLocalDataSource. The first view model made therefore starts the
            // status stream. The categories use case is asked for PartitionType.NOT_SET's id.
            return MyAggregatorViewModel(
                isVirtual = isVirtual,
                setNeedFavoritesReUpdateUseCase = SetNeedFavoritesReUpdateUseCase(favoritesRepository),
                getAggregatorBannerListByCategoryScenario = getAggregatorBannerListByCategoryScenario(),
                aggregatorGamesScenario = AggregatorGamesScenario(categories),
                getRecommendedGamesScenario = GetRecommendedGamesScenario(favoritesRepository, endPoint),
                slotsGamesScenario = SlotsGamesScenario(categories),
                getViewedGamesScenario = GetViewedGamesScenario(viewedGamesLocalDataSource, favoritesRepository, endPoint),
                addFavoriteUseCase = AddFavoriteUseCase(favoritesRepository),
                removeFavoriteUseCase = RemoveFavoriteUseCase(favoritesRepository),
                openGameDelegate = openGameDelegate,
                aggregatorBannersDelegate = AggregatorBannersDelegate(aggregatorNavigator, getGameToOpenScenario, openGameDelegate),
                appScreenProvider = appScreensProvider,
                aggregatorNavigator = aggregatorNavigator,
                getGameToOpenScenario = getGameToOpenScenario,
                routerHolder = context.applicationContext as RouterHolder,
                myAggregatorAnalytics = MyAggregatorAnalytics(analyticsTracker),
                myAggregatorFatmanLogger = MyAggregatorFatmanLogger(analyticsSink),
                dispatchers = dispatchers,
                lottieEmptyConfigurator = LottieEmptyConfigurator(),
                resourceManager = resourceManager,
                networkConnectionUtil = ConnectivityExtension(context),
                authFatmanLogger = AuthFatmanLogger(analyticsTracker),
                getFavoriteGamesFlowScenario = GetFavoriteGamesFlowScenario(favoritesRepository, endPoint),
                getCashbackUserInfoUseCase = GetCashbackUserInfoUseCase(serviceGenerator, tokenRefresher),
                getLevelInfoModelListUseCase = GetLevelInfoModelListUseCase(serviceGenerator, tokenRefresher),
                getAuthorizationStateUseCase = getAuthorizationStateUseCase,
                setShowPopUpBonusUseCase = SetShowPopUpBonusUseCase(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)),
                dailyTaskWidgetMyAggregatorViewModelDelegate = getDailyTaskWidgetMyAggregatorViewModelDelegate(),
                connectionObserver = connectionObserver,
                errorHandler = errorHandler,
                aggregatorGamesFatmanLogger = fatmanFeature.aggregatorGames,
                getProfileUseCase = getProfileUseCase,
                getCategoriesUseCase = GetCategoriesUseCase(categories, PartitionType.NOT_SET.id),
                getPopularGamesScenario = GetPopularGamesScenario(categories),
                newsAnalytics = NewsAnalytics(analyticsTracker),
                testRepository = testRepository,
                searchAnalytics = SearchAnalytics(analyticsTracker),
                depositAnalytics = DepositAnalytics(analyticsTracker),
                getScreenBalanceByTypeScenario = balanceStorage.getScreenBalanceByTypeScenario(),
                blockPaymentNavigator = BlockPaymentNavigator(),
                depositFatmanLogger = DepositFatmanLogger(analyticsSink),
                searchFatmanLogger = SearchFatmanLogger(analyticsSink),
                hasUserScreenBalanceUseCase = HasUserScreenBalanceUseCase(balanceStorage),
                getRemoteConfigUseCase = getRemoteConfigUseCase,
                observeScreenBalanceUseCase = ObserveScreenBalanceUseCase(balanceStorage),
                getAccountSelectionStyleConfigTypeScenario = GetAccountSelectionStyleConfigTypeScenario(getRemoteConfigUseCase),
                updateWithCheckGamesAggregatorScenario = UpdateWithCheckGamesAggregatorScenario(balanceStorage),
                getLastBalanceUseCase = GetLastBalanceUseCase(balanceStorage),
                setDailyTaskRefreshScenario = getSetDailyTaskRefreshScenario(),
            )
        }
    }

    /**
     * create takes every input from the app graph except the error handler and the config
     * repository. It makes a new CoroutineDispatchers and remote config use case for each graph,
     * and passes graph.testRepository as both debugSettings and testRepository. It takes the app
     * router by casting the application context to RouterHolder, which throws ClassCastException
     * if the application is not one.
     */
    companion object {
        /** The casino's own settings (the bonus pop-up's switch). */
        const val PREFERENCES = "aggregator"

        /** The app's public settings. */
        private const val APP_PREFERENCES = "app_settings"

        /** The casino's graph over the app graph's network, session and request parameters. */
        internal fun create(context: Context, graph: AppGraph, errorHandler: ErrorHandler, configRepository: ConfigRepository): AggregatorAreaComponent =
            AggregatorAreaComponent(
                context = context,
                serviceGenerator = graph.serviceGenerator,
                tokenRefresher = graph.tokenRefresher,
                requestParamsDataSource = graph.requestParams,
                profileLocalDataSource = graph.profileLocalDataSource,
                applicationSettings = graph.applicationSettings,
                debugSettings = graph.testRepository,
                getCurrentCountryIdUseCase = graph.getCurrentCountryIdUseCase,
                bannerLocalDataSource = graph.bannerLocalDataSource,
                errorHandler = errorHandler,
                dispatchers = CoroutineDispatchers(),
                getRemoteConfigUseCase = GetRemoteConfigUseCase(configRepository),
                userInteractor = graph.userInteractor,
                connectionObserver = graph.connectionObserver,
                getProfileUseCase = graph.getProfileUseCase,
                appRouter = (context.applicationContext as RouterHolder).getRouter(),
                testRepository = graph.testRepository,
                analyticsTracker = graph.analyticsTracker,
                balances = graph.balanceFeature,
                appScreensProvider = graph.appScreensProvider,
                fatmanFeature = graph.fatmanFeature,
                countryInfoRepository = graph.countryInfoRepository,
                profileRepository = graph.profileRepository,
            )
    }
}
