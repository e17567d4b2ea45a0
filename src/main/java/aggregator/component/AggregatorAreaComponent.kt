package aggregator.component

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
import datasource.DailyTasksRemoteDataSource
import favoritesdata.FavoritesLocalDataSource
import favoritesdomain.FavoritesRepository
import gb1.TvBetJackpotRepository
import logging.LogManager
import network.ServiceGenerator
import notificationusecases.GetDailyTaskNotificationTimeUseCase
import notificationusecases.SetDailyTaskNotificationTimeUseCase
import org.galtalin.aggregator.daily_tasks.impl.data.repository.DailyTasksRepositoryImpl
import org.galtalin.aggregator.daily_tasks.impl.domain.scenario.CheckAvailableTaskScenarioImpl
import org.galtalin.aggregator.impl.category.domain.usecases.GetCategoriesScenario
import org.galtalin.aggregator.impl.category.domain.usecases.GetProvidersOrBrandsScenario
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorLocalDataSource
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorRemoteDataSource
import org.galtalin.aggregator.impl.favorite.data.repositories.AggregatorFavoritesRepositoryImpl
import org.galtalin.aggregator.impl.search.domain.SearchGamesScenario
import org.galtalin.aggregator.impl.tvbet.data.repositories.TvBetJackpotRepositoryImpl
import org.galtalin.aggregator.impl.search.presentation.AggregatorSearchViewModel
import org.melvorix.client1.util.Foreground
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import datasources.ProfileLocalDataSource
import repository.DailyTasksRepository
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import scenarios.CheckAvailableTaskScenario
import snackbar.SnackbarManager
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
) {
    private val endPoint: () -> String = { serviceGenerator.baseUrl() }

    val aggregatorRemoteDataSource by lazy { AggregatorRemoteDataSource(serviceGenerator) }
    val aggregatorLocalDataSource by lazy { AggregatorLocalDataSource() }
    val favoritesLocalDataSource by lazy { FavoritesLocalDataSource() }
    val categoriesLocalDataSource by lazy { AggregatorCategoriesLocalDataSource() }

    /** The user's favourite games and the casino's game lists. */
    val favoritesRepository: FavoritesRepository by lazy {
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
        BannersRepositoryImpl(BannersRemoteDataSource(serviceGenerator), bannerLocalDataSource, requestParamsDataSource, applicationSettings)
    }

    /** The banners of a casino partition. */
    fun getAggregatorBannerListByCategoryScenario(): GetAggregatorBannerListByCategoryScenario =
        GetAggregatorBannerListByCategoryScenarioImpl(
            GetAggregatorBannerListUseCase(bannersRepository, debugSettings, endPoint),
            getCurrentCountryIdUseCase,
            profileLocalDataSource,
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

    val dailyTasksLocalDataSource by lazy { DailyTasksLocalDataSource() }

    /** The user's daily tasks. */
    val dailyTasksRepository: DailyTasksRepository by lazy {
        DailyTasksRepositoryImpl(DailyTasksRemoteDataSource(serviceGenerator), requestParamsDataSource, dailyTasksLocalDataSource, dispatchers)
    }

    /** The TV-Bet jackpot. */
    val tvBetJackpotRepository: TvBetJackpotRepository by lazy { TvBetJackpotRepositoryImpl(requestParamsDataSource, serviceGenerator) }

    /** Whether to tell the user of an available daily task now. */
    fun getCheckAvailableTaskScenario(): CheckAvailableTaskScenario {
        val preferences = context.getSharedPreferences(GetDailyTaskNotificationTimeUseCase.PREFERENCES, Context.MODE_PRIVATE)
        return CheckAvailableTaskScenarioImpl(
            GetAvailableTasksStreamUseCase(dailyTasksLocalDataSource),
            GetDailyTaskNotificationTimeUseCase(preferences),
            SetDailyTaskNotificationTimeUseCase(preferences),
        )
    }

    fun getCategoriesScenario() = GetCategoriesScenario(
        aggregatorRemoteDataSource, categoriesLocalDataSource, favoritesRepository, requestParamsDataSource, endPoint,
    )

    fun getProvidersOrBrandsScenario() = GetProvidersOrBrandsScenario(aggregatorRemoteDataSource, requestParamsDataSource)

    fun getSearchGamesScenario() = SearchGamesScenario(aggregatorRemoteDataSource, requestParamsDataSource, endPoint)

    /** The casino screens' view models. */
    fun getViewModelFactory(): ViewModelFactory = ViewModelFactory(
        mapOf(
            AggregatorSearchViewModel::class.java to javax.inject.Provider {
                AggregatorSearchViewModel(getSearchGamesScenario(), favoritesRepository, errorHandler, endPoint, dispatchers)
            },
        ),
    )

    companion object {
        /** The casino's graph over the app graph's network, session and request parameters. */
        internal fun create(context: Context, graph: AppGraph, foreground: Foreground, configRepository: ConfigRepository): AggregatorAreaComponent =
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
                errorHandler = ErrorHandler(ResourceManager(context), SnackbarManager(), foreground, LogManager()),
                dispatchers = CoroutineDispatchers(),
                getRemoteConfigUseCase = GetRemoteConfigUseCase(configRepository),
            )
    }
}
