/*
 * Builds a Dagger aggregator component from twenty-five injected collaborators and exposes it
 * through the AggregatorFeature interface. The primary constructor keeps each collaborator as a
 * public @JvmField, so Java callers see plain fields without getters. The component property hands
 * them to DaggerAggregatorComponent.factory().create once, while the wrapper is being constructed.
 * Each getter afterwards forwards to that one component, so every feature, screen, router and
 * repository obtained from one wrapper belongs to the same graph. The wrapper keeps no state of
 * its own beyond these fields and adds no logic to any call.
 */
package aggregator.component

import aggregatorapi.AggregatorFeature
import categories.AggregatorCategoriesLocalDataSource
import aggregatordomain.AggregatorDataUseCase
import aggregatordomain.BonusFeature
import aggregatorshared.CategoriesScreen
import aggregatordomain.GameDetailsFeature
import aggregatordomain.GameRepository
import aggregatordomain.GameRouterFeature
import aggregatorshared.GetFavoriteGamesFlowUseCase
import aggregatorshared.JackpotFeature
import aggregatorshared.LastActionsScreen
import aggregatordomain.LobbyFeature
import aggregatordomain.NotificationsFeature
import aggregatorshared.PromoRouter
import aggregatorshared.PromoScreenFactory
import aggregatordomain.TournamentsRouterFeature
import aggregatorshared.WinnersScreen
import favoritesdata.FavoritesLocalDataSource
import aggregatorfeatures.AggregatorBannersFeature
import aggregatorfeatures.CasinoFeature
import aggregatorfeatures.CategoriesFeature
import aggregatorfeatures.GamesFeature
import aggregatorfeatures.GamesListFeature
import aggregatorfeatures.PromoGiftsRouter
import aggregatorscenarios.BannerRouterFeature
import org.galtalin.aggregator.impl.favorite.domain.usecases.FavoriteStateScenario
import org.galtalin.aggregator.impl.favorite.domain.usecases.FavoritesScenario
import gamescenarios.GetFavoriteGamesFlowScenario
import app.settings2.DebugSettings
import appconfig.GetServiceUseCase
import themeusecase.GetThemeUseCase
import balance.BalanceFeature
import com.melvorix.onexcore.utils.ext.ConnectivityExtension
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutinesLib
import countries.CountryInfoRepository
import geo.GetCurrentCountryIdUseCase
import network.ServiceGenerator
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.galtalin.aggregator.api.domain.AggregatorDomainApi
import org.galtalin.aggregator.api.navigation.NavigationApi
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorLocalDataSource
import preferences.ApiDependency
import datasources.ProfileLocalDataSource
import promobanner.PromoBannerFeature
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import appanalytics.AnalyticsService
import tournaments.TournamentActionsRepository
import tournaments.TournamentsListRepository
import aggregatortournaments.TournamentScreenFactory
import tournamentsdomain.TournamentsActionsFeature
import tournamentsdomain.TournamentsFeature
import tournamentsdomain.TournamentsListFeature
import user.SettingsDependency

/**
 * Holds the dependencies and forwards every call to the generated component built from them.
 */
class AggregatorFeatureWrapper(
    @JvmField val networkConnectionUtil: ConnectivityExtension,
    @JvmField val coroutinesLib: CoroutinesLib,
    @JvmField val serviceGenerator: ServiceGenerator,
    @JvmField val rootRouterHolder: AnalyticsService,
    @JvmField val tokenRefresher: TokenRefresher,
    @JvmField val aggregatorFavoriteLocalDataSource: FavoritesLocalDataSource,
    @JvmField val resourceManager: ResourceManager,
    @JvmField val countryInfoRepository: CountryInfoRepository,
    @JvmField val aggregatorLocalDataSource: AggregatorLocalDataSource,
    @JvmField val publicPreferencesWrapper: ApiDependency,
    @JvmField val requestParamsDataSource: RequestParamsDataSource,
    @JvmField val userInteractor: UserInteractor,
    @JvmField val userRepository: SettingsDependency,
    @JvmField val getServiceUseCase: GetServiceUseCase,
    @JvmField val testRepository: DebugSettings,
    @JvmField val profileLocalDataSource: ProfileLocalDataSource,
    @JvmField val balanceFeature: BalanceFeature,
    @JvmField val getThemeUseCase: GetThemeUseCase,
    @JvmField val aggregatorCategoriesLocalDataSource: AggregatorCategoriesLocalDataSource,
    @JvmField val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    @JvmField val tournamentsListRepository: TournamentsListRepository,
    @JvmField val profileRepository: ProfileRepository,
    @JvmField val tournamentActionsRepository: TournamentActionsRepository,
    @JvmField val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    @JvmField val bannerLocalDataSource: bannerdatasources.BannerLocalDataSource,
): AggregatorFeature {

    // Initialized as part of construction, so an exception from the generated factory is thrown by
    // the wrapper's constructor. The arguments to create are positional and follow that method's
    // signature, not the constructor's order. coroutinesLib and balanceFeature lead,
    // serviceGenerator comes before networkConnectionUtil, and the remaining twenty-one keep their
    // constructor order. A new dependency has to be added to the component's factory and to this
    // call in matching positions. The field is typed as AggregatorComponent rather than
    // AggregatorFeature, and because it is public, callers can use the component directly.
    @JvmField
    val component: AggregatorComponent =
        DaggerAggregatorComponent.factory().create(
            coroutinesLib,
            balanceFeature,
            serviceGenerator,
            networkConnectionUtil,
            rootRouterHolder,
            tokenRefresher,
            aggregatorFavoriteLocalDataSource,
            resourceManager,
            countryInfoRepository,
            aggregatorLocalDataSource,
            publicPreferencesWrapper,
            requestParamsDataSource,
            userInteractor,
            userRepository,
            getServiceUseCase,
            testRepository,
            profileLocalDataSource,
            getThemeUseCase,
            aggregatorCategoriesLocalDataSource,
            getRemoteConfigUseCase,
            tournamentsListRepository,
            profileRepository,
            tournamentActionsRepository,
            getCurrentCountryIdUseCase,
            bannerLocalDataSource,
        )

    // Written with block bodies, but each method here only forwards. The wrapper never stores what
    // the component returns, so whether repeated calls share one NotificationsFeature is left to
    // the component's bindings.
    override fun getNotificationsFeature(): NotificationsFeature {
        return component.getNotificationsFeature()
    }

    // As a concrete implementation of AggregatorFeature, the class must forward every method that
    // interface declares. A new method left without a forwarder causes a compile error, not a
    // runtime failure.
    override fun getFavoritesScenario(): FavoritesScenario {
        return component.getFavoritesScenario()
    }

    override fun getPromoScreenFactory(): PromoScreenFactory {
        return component.getPromoScreenFactory()
    }

    override fun getCategoriesFeature(): CategoriesFeature {
        return component.getCategoriesFeature()
    }

    override fun getAggregatorDataUseCase(): AggregatorDataUseCase {
        return component.getAggregatorDataUseCase()
    }

    override fun getJackpotFeature(): JackpotFeature {
        return component.getJackpotFeature()
    }

    override fun getFavoriteGamesFlowScenario(): GetFavoriteGamesFlowScenario {
        return component.getFavoriteGamesFlowScenario()
    }

    override fun getPromoGiftsRouter(): PromoGiftsRouter {
        return component.getPromoGiftsRouter()
    }

    // getTournamentsFeature, getTournamentsListFeature and getTournamentsActionsFeature all come
    // from the same component, which received tournamentsListRepository and
    // tournamentActionsRepository; the wrapper itself never touches those repositories.
    override fun getTournamentsFeature(): TournamentsFeature {
        return component.getTournamentsFeature()
    }

    override fun getFavoriteStateScenario(): FavoriteStateScenario {
        return component.getFavoriteStateScenario()
    }

    override fun getTournamentsListFeature(): TournamentsListFeature {
        return component.getTournamentsListFeature()
    }

    override fun getPromoRouter(): PromoRouter {
        return component.getPromoRouter()
    }

    override fun getLobbyFeature(): LobbyFeature {
        return component.getLobbyFeature()
    }

    override fun getCategoriesScreen(): CategoriesScreen {
        return component.getCategoriesScreen()
    }

    override fun getAggregatorBannersFeature(): AggregatorBannersFeature {
        return component.getAggregatorBannersFeature()
    }

    override fun getGamesFeature(): GamesFeature {
        return component.getGamesFeature()
    }

    override fun getGameRouterFeature(): GameRouterFeature {
        return component.getGameRouterFeature()
    }

    // Here GetFavoriteGamesFlowUseCase is produced by the component. None of this wrapper's
    // constructor parameters has that type, so the object is assembled inside the graph rather
    // than passed in.
    override fun getFavoriteGamesFlowUseCase(): GetFavoriteGamesFlowUseCase {
        return component.getFavoriteGamesFlowUseCase()
    }

    override fun getTournamentScreenFactory(): TournamentScreenFactory {
        return component.getTournamentScreenFactory()
    }

    override fun getTournamentsActionsFeature(): TournamentsActionsFeature {
        return component.getTournamentsActionsFeature()
    }

    // Routing objects such as getBannerRouterFeature, getNavigationApi and
    // getTournamentsRouterFeature are forwarded the same way. rootRouterHolder is passed to the
    // component, and the wrapper does not use it anywhere else.
    override fun getBannerRouterFeature(): BannerRouterFeature {
        return component.getBannerRouterFeature()
    }

    override fun getNavigationApi(): NavigationApi {
        return component.getNavigationApi()
    }

    override fun getGameDetailsFeature(): GameDetailsFeature {
        return component.getGameDetailsFeature()
    }

    // Hands out the component's GameRepository itself, not a feature built on it, so callers get
    // that object's full interface.
    override fun getGameRepository(): GameRepository {
        return component.getGameRepository()
    }

    override fun getCasinoFeature(): CasinoFeature {
        return component.getCasinoFeature()
    }

    override fun getLastActionsScreen(): LastActionsScreen {
        return component.getLastActionsScreen()
    }

    override fun getAggregatorDomainApi(): AggregatorDomainApi {
        return component.getAggregatorDomainApi()
    }

    // PromoBannerFeature comes from the component, which received bannerLocalDataSource as its
    // last create argument; the wrapper forwards the request and does not read that data source
    // itself.
    override fun getPromoBannerFeature(): PromoBannerFeature {
        return component.getPromoBannerFeature()
    }

    override fun getBonusFeature(): BonusFeature {
        return component.getBonusFeature()
    }

    override fun getGamesListFeature(): GamesListFeature {
        return component.getGamesListFeature()
    }

    override fun getTournamentsRouterFeature(): TournamentsRouterFeature {
        return component.getTournamentsRouterFeature()
    }

    // getWinnersScreen and getLastActionsScreen return the same aggregatorshared screen types that
    // the promo wrapper exposes. Here they come from a separate component instance built from
    // different inputs.
    override fun getWinnersScreen(): WinnersScreen {
        return component.getWinnersScreen()
    }
}
