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
import org.melvorix.ui_common.utils.ErrorHandler
import promotions.PromotionsNewsScreenFactory
import router.Router
import rules.RulesFeature
import javax.inject.Provider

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
    /** The catalogue of the [types] (each a row of its banners), opening the banner [bannerId] when above 0. */
    fun newsCatalogViewModel(bannerId: Int = 0, types: List<BannerCategoryType> = BannerCategoryType.entries - BannerCategoryType.UNKNOWN): NewsCatalogViewModel =
        NewsCatalogViewModelFactory.create(
            Provider { bannerId }, Provider { NewsAnalytics(graph.analyticsTracker) }, Provider { graph.fatmanFeature.actions },
            Provider { AggregatorTournamentsAnalytics(graph.analyticsTracker) }, Provider { CoroutineDispatchers() },
            Provider { graph.fatmanFeature.aggregatorTournament }, Provider { RulesFeature() }, Provider { BannerPromoSourceImpl() },
            Provider { PromotionsNewsScreenFactory() }, Provider { BannerOrderImpl(types) }, Provider { router },
            Provider { errorHandler }, Provider { LottieConfigurator() }, Provider { graph.connectionObserver },
        ).get()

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
}
