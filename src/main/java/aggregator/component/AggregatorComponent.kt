/*
 * Declares the aggregator's top-level component contract and the factory that builds it from 25
 * external dependencies. The interface adds no members of its own, so everything it exposes comes
 * from AggregatorCoreProvider once ComponentFactory.create has returned an instance. Compared with
 * the AggregatorScreensComponent factory, this one also takes country, theme, tournament, profile
 * repository and banner sources, but no screen providers, connection observer or last-action use
 * case.
 */
package aggregator.component

import com.melvorix.onexcore.utils.ext.ConnectivityExtension
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import com.melvorix.onexuser.data.profile.ProfileRepository
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorLocalDataSource
import app.settings2.DebugSettings
import appanalytics.AnalyticsService
import coroutines.CoroutinesLib
import balance.BalanceFeature
import network.ServiceGenerator
import favoritesdata.FavoritesLocalDataSource
import resources.ResourceManager
import countries.CountryInfoRepository
import preferences.ApiDependency
import requestparams.RequestParamsDataSource
import user.SettingsDependency
import appconfig.GetServiceUseCase
import themeusecase.GetThemeUseCase
import datasources.ProfileLocalDataSource
import geo.GetCurrentCountryIdUseCase
import aggregatorcore.AggregatorCoreProvider
import tournaments.TournamentActionsRepository
import tournaments.TournamentsListRepository

interface AggregatorComponent : AggregatorCoreProvider {

    /**
     * Nested factory with a single method, so the whole dependency set must be supplied in one
     * call to get an AggregatorComponent.
     */
    interface ComponentFactory {

        /**
         * None of the parameters has a default, so every caller supplies all of them. Several
         * names differ from their types: rootRouterHolder is an AnalyticsService, userRepository
         * is a SettingsDependency, testRepository is a DebugSettings and publicPreferencesWrapper
         * is an ApiDependency. Match arguments by type rather than by name.
         */
        fun create(
            coroutinesLib: CoroutinesLib,
            balanceFeature: BalanceFeature,
            serviceGenerator: ServiceGenerator,
            networkConnectionUtil: ConnectivityExtension,
            rootRouterHolder: AnalyticsService,
            tokenRefresher: TokenRefresher,
            aggregatorFavoriteLocalDataSource: FavoritesLocalDataSource,
            resourceManager: ResourceManager,
            countryInfoRepository: CountryInfoRepository,
            aggregatorLocalDataSource: AggregatorLocalDataSource,
            publicPreferencesWrapper: ApiDependency,
            requestParamsDataSource: RequestParamsDataSource,
            userInteractor: UserInteractor,
            userRepository: SettingsDependency,
            getServiceUseCase: GetServiceUseCase,
            testRepository: DebugSettings,
            profileLocalDataSource: ProfileLocalDataSource,
            getThemeUseCase: GetThemeUseCase,
            aggregatorCategoriesLocalDataSource: categories.AggregatorCategoriesLocalDataSource,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            tournamentsListRepository: TournamentsListRepository,
            profileRepository: ProfileRepository,
            tournamentActionsRepository: TournamentActionsRepository,
            getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
            bannerLocalDataSource: bannerdatasources.BannerLocalDataSource,
        ): AggregatorComponent
    }
}
