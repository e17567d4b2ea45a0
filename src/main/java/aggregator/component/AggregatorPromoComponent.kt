/*
 * Declares the promo-side component, which must expose everything in AggregatorProviders, together
 * with the factory that builds it. Unlike the screens components, its factory takes remote data
 * sources, a tournaments API, a Gson instance and CoroutineDispatchers directly. It also consumes
 * two objects of types other components hand out. One is a GetFavoriteGamesFlowUseCase, the type
 * AggregatorComponentImpl returns from getFavoriteGamesFlowUseCase. The other is a
 * GetFavoriteGamesFlowScenario, the type its own getFavoriteGamesFlowScenario returns.
 */
package aggregator.component

import com.google.gson.Gson
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexcore.utils.ext.ConnectivityExtension
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorRemoteDataSource
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorLocalDataSource
import org.galtalin.aggregator.impl.promo.data.datasources.AggregatorGiftsDataSource
import app.settings2.DebugSettings
import balance.BalanceFeature
import network.ServiceGenerator
import favoritesdata.FavoritesLocalDataSource
import resources.ResourceManager
import countries.CountryInfoRepository
import preferences.ApiDependency
import requestparams.RequestParamsDataSource
import appconfig.GetServiceUseCase
import datasources.ProfileLocalDataSource
import coroutines.CoroutineDispatchers
import user.SettingsDependency
import banners.BannerPlacement
import geo.GetCurrentCountryIdUseCase
import com.melvorix.onexuser.domain.user.UserInteractor
import gamescenarios.GetFavoriteGamesFlowScenario
import tournaments.TournamentsListRepository

/**
 * Adds no members of its own; every getter a caller can use is inherited from AggregatorProviders.
 */
interface AggregatorPromoComponent : AggregatorProviders {

    interface PromoComponentFactory {

        /**
         * All 30 parameters are required with no defaults, so positional callers must follow this
         * exact order. The BannerPlacement parameter is named
         * getAggregatorBannerListByCategoryScenario, the same name as the BannerPlacement property
         * in AggregatorComponentImpl. Both category data sources are referenced by their
         * package-qualified names rather than imports.
         */
        fun create(
            balanceFeature: BalanceFeature,
            networkConnectionUtil: ConnectivityExtension,
            serviceGenerator: ServiceGenerator,
            aggregatorRemoteDataSource: AggregatorRemoteDataSource,
            favoritesLocalDataSource: FavoritesLocalDataSource,
            tokenRefresher: TokenRefresher,
            coroutineDispatchers: CoroutineDispatchers,
            aggregatorGiftsDataSource: AggregatorGiftsDataSource,
            promoRemoteDataSource: org.galtalin.aggregator.impl.promo.data.datasources.PromoRemoteDataSource,
            categoriesLocalDataSource: categories.AggregatorCategoriesLocalDataSource,
            categoriesRemoteDataSource: categories.AggregatorCategoriesRemoteDataSource,
            testRepository: DebugSettings,
            publicPreferencesWrapper: ApiDependency,
            userInteractor: UserInteractor,
            tournamentsActionsApi: tournamentsapi.TournamentsActionsApi,
            countryInfoRepository: CountryInfoRepository,
            aggregatorLocalDataSource: AggregatorLocalDataSource,
            requestParamsDataSource: RequestParamsDataSource,
            getServiceUseCase: GetServiceUseCase,
            gson: Gson,
            profileLocalDataSource: ProfileLocalDataSource,
            resourceManager: ResourceManager,
            getFavoriteGamesFlowScenario: GetFavoriteGamesFlowScenario,
            getAggregatorBannerListByCategoryScenario: BannerPlacement,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            userRepository: SettingsDependency,
            tournamentsListRepository: TournamentsListRepository,
            profileRepository: ProfileRepository,
            getFavoriteGamesFlowUseCase: aggregatorshared.GetFavoriteGamesFlowUseCase,
            getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase
        ): AggregatorPromoComponent
    }
}
