package org.melvorix.promotions.news.impl.di

import bannermodels.BannerCategory
import bannermodels.BannerUi
import bannersapi.BannersFeature
import bannersdomain.BannersRepository
import bannerscenarios.BannerOrder
import bannerscenarios.BannerPromoSource
import coroutines.CoroutineDispatchers
import lottie.LottieConfigurator
import org.galtalin.banners.api.domain.models.BannerCategoryType
import org.galtalin.banners.api.domain.models.BannerModel
import org.melvorix.analytics.domain.scope.AggregatorTournamentsAnalytics
import org.melvorix.analytics.domain.scope.NewsAnalytics
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.promotions.news.impl.presentation.news_catalog.NewsCatalogViewModel
import org.melvorix.promotions.news.impl.presentation.news_catalog.NewsCatalogViewModelFactory
import org.melvorix.promotions.news.impl.presentation.news_catalog_type.NewsTypeViewModel
import org.melvorix.promotions.news.impl.presentation.news_catalog_type.NewsTypeViewModelFactory
import org.melvorix.analytics.domain.scope.NewsAnalyticsScope
import newsstate.NewsStateProvider
import newstype.NewsTypeUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import promotions.PromotionsNewsScreenFactory
import router.Router
import rules.RulesFeature
import javax.inject.Provider
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import datasources.TicketLocalDataSource
import datasources.TicketRemoteDataSource
import datasources.TicketWinnerLocalDataSource
import datasources.TicketWinnerRemoteDataSource
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.promotions.news.impl.data.repositories.TicketRepositoryImpl
import org.melvorix.promotions.news.impl.data.repositories.TicketWinnerRepositoryImpl
import org.melvorix.promotions.news.impl.domain.use_cases.GetLevelUseCase
import org.melvorix.promotions.news.impl.domain.use_cases.GetLevelsInfoUseCase
import org.melvorix.promotions.news.impl.domain.use_cases.GetLevelsUseCase
import org.melvorix.promotions.news.impl.domain.use_cases.GetTicketsUseCase
import org.melvorix.promotions.news.impl.presentation.level_tickets.LevelTicketsViewModel
import org.melvorix.promotions.news.impl.presentation.level_tickets.LevelTicketsViewModelFactory
import org.melvorix.promotions.news.impl.presentation.levels.LevelsViewModel
import org.melvorix.promotions.news.impl.presentation.levels.LevelsViewModelFactory
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.welvavan.app.ApplicationLoader
import resources.ResourceManager
import snackbar.SnackbarManager

/**
 * The news catalogue's graph, kept by hand as a generated component would be: its rows are the
 * banners of each catalogue type, read through the banners feature from the back end.
 */
class NewsCatalogComponent(
    private val graph: AppGraph,
    private val errorHandler: ErrorHandler,
    private val router: Router,
    private val bannersFeature: BannersFeature,
    private val bannersRepository: BannersRepository,
) {
    /** The user's lottery tickets, kept for the session once read. */
    val ticketRepository by lazy {
        TicketRepositoryImpl(TicketRemoteDataSource(graph.serviceGenerator), TicketLocalDataSource(), graph.requestParams,
            graph.tokenRefresher, CoroutineDispatchers(), Gson())
    }

    /** A lottery's winners, kept for the session once read. */
    val ticketWinnerRepository by lazy {
        TicketWinnerRepositoryImpl(TicketWinnerRemoteDataSource(graph.serviceGenerator), TicketWinnerLocalDataSource(), graph.requestParams,
            graph.tokenRefresher, CoroutineDispatchers())
    }

    private val getTicketsUseCase get() = GetTicketsUseCase(ticketRepository)

    /** The view model of the ticket list of the lottery [lotteryId]. */
    fun levelTicketsViewModel(lotteryId: Int): LevelTicketsViewModel =
        LevelTicketsViewModelFactory.create(
            Provider { graph.appScreensProvider }, Provider { graph.connectionObserver }, Provider { getTicketsUseCase },
            Provider { lotteryId }, Provider { errorHandler }, Provider { CoroutineDispatchers() }, Provider { router },
        ).get()

    /** The factory that the ticket list screen of the lottery [lotteryId] takes its view model from. */
    fun levelTicketsViewModelFactory(lotteryId: Int): ViewModelProvider.Factory =
        ViewModelFactory(mapOf(LevelTicketsViewModel::class.java to Provider { levelTicketsViewModel(lotteryId) }))

    /** The view model of the levels of the lottery [lotteryId] titled [title]. */
    fun levelsViewModel(lotteryId: Int, title: String, context: Context): LevelsViewModel =
        LevelsViewModelFactory.create(
            Provider { GetLevelsUseCase(getTicketsUseCase) }, Provider { GetLevelsInfoUseCase(ticketWinnerRepository) },
            Provider { GetLevelUseCase(getTicketsUseCase) }, Provider { graph.connectionObserver }, Provider { CoroutineDispatchers() },
            Provider { lotteryId }, Provider { title }, Provider { errorHandler }, Provider { graph.appScreensProvider },
            Provider { router }, Provider { LottieConfigurator() }, Provider { ResourceManager(context) },
        ).get()

    /** The factory that the levels screen of the lottery [lotteryId] titled [title] takes its view model from. */
    fun levelsViewModelFactory(lotteryId: Int, title: String, context: Context): ViewModelProvider.Factory =
        ViewModelFactory(mapOf(LevelsViewModel::class.java to Provider { levelsViewModel(lotteryId, title, context) }))

    /** The catalogue of the [types] (each a row of its banners), opening the banner [bannerId] when above 0. */
    fun newsCatalogViewModel(bannerId: Int = 0, types: List<BannerCategoryType> = BannerCategoryType.entries - BannerCategoryType.UNKNOWN): NewsCatalogViewModel =
        NewsCatalogViewModelFactory.create(
            Provider { bannerId }, Provider { NewsAnalytics(graph.analyticsTracker) }, Provider { graph.fatmanFeature.actions },
            Provider { AggregatorTournamentsAnalytics(graph.analyticsTracker) }, Provider { CoroutineDispatchers() },
            Provider { graph.fatmanFeature.aggregatorTournament }, Provider { RulesFeature() }, Provider { BannerPromoSourceImpl() },
            Provider { PromotionsNewsScreenFactory() }, Provider { BannerOrderImpl(types) }, Provider { router },
            Provider { errorHandler }, Provider { LottieConfigurator() }, Provider { graph.connectionObserver },
        ).get()

    /** The factory that the catalogue screen opening the banner [bannerId] takes its view model from. */
    fun newsCatalogViewModelFactory(bannerId: Int): ViewModelProvider.Factory =
        ViewModelFactory(mapOf(NewsCatalogViewModel::class.java to Provider { newsCatalogViewModel(bannerId) }))

    /** The factory that the screen of the news category [categoryId] titled [title] takes its view model from. */
    fun newsTypeViewModelFactory(categoryId: Int, title: String): ViewModelProvider.Factory =
        ViewModelFactory(mapOf(NewsTypeViewModel::class.java to Provider {
            NewsTypeViewModelFactory.create(
                Provider { NewsStateProvider(categoryId, title) }, Provider { NewsTypeUseCase() }, Provider { CoroutineDispatchers() },
                Provider { NewsAnalyticsScope(graph.analyticsTracker) }, Provider { bannersFeature.getBannerCarousel() },
                Provider { NewsAnalytics(graph.analyticsTracker) }, Provider { graph.fatmanFeature.actions }, Provider { graph.connectionObserver },
                Provider { router }, Provider { errorHandler }, Provider { LottieConfigurator() }, Provider { PromotionsNewsScreenFactory() },
            ).get()
        }))

    /** Shows the catalogue screens' messages. */
    val snackbarManager by lazy { SnackbarManager() }

    /** Reads the banners of each of [types] in order; the first type that has banners is the top row. */
    private inner class BannerOrderImpl(private val types: List<BannerCategoryType>) : BannerOrder {
        override suspend fun getBannerItems(): Pair<BannerUi?, List<BannerUi>> {
            val scenario = bannersFeature.getBannerListByTypeScenario()
            val rows = types.map { type -> BannerUi(BannerCategory(type.id, type.title()), scenario(type.id)) }
                .filter { it.banners.isNotEmpty() }
            return rows.firstOrNull() to rows.drop(1)
        }

        private fun BannerCategoryType.title(): String = name.lowercase().replaceFirstChar { it.uppercase() }
    }

    /** Looks a banner up by its id for the user's country. */
    private inner class BannerPromoSourceImpl : BannerPromoSource {
        override suspend fun getBanner(bannerId: Int): BannerModel =
            bannersRepository.getBannerById(bannerId, graph.getCurrentCountryIdUseCase())
    }

    companion object {
        /** The app's news catalogue graph. */
        fun of(context: Context): NewsCatalogComponent =
            ((context.applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl).newsCatalogComponent
    }
}
