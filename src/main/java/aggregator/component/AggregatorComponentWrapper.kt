/*
 * Builds a Dagger promo component from thirty injected collaborators and exposes it through the
 * same AggregatorPromoComponent interface that the component itself implements. The primary
 * constructor keeps each collaborator as a public @JvmField, so Java callers read them as plain
 * fields with no getters. The component property passes them to
 * DaggerAggregatorPromoComponent.factory().create once, while the wrapper is being constructed.
 * Every getter afterwards forwards to that single component instance, so all objects handed out by
 * one wrapper come from the same graph. Nothing here caches results or adds logic, and lifetimes
 * and sharing are decided by the component's bindings.
 */
package aggregator.component

import banners.BannerPlacement
import categories.AggregatorCategoriesLocalDataSource
import categories.AggregatorCategoriesRemoteDataSource
import aggregatordomain.AggregatorDataUseCase
import aggregatorshared.BannersScreen
import aggregatorshared.CategoriesScreen
import aggregatorshared.FavoritesScreen
import aggregatordomain.GameRouterFeature
import aggregatorshared.GetFavoriteGamesFlowUseCase
import aggregatorshared.JackpotFeature
import aggregatorshared.LastActionsScreen
import aggregatordomain.LobbyFeature
import aggregatorshared.PromoRouter
import aggregatorshared.PromoScreenFactory
import aggregatorshared.WinnersScreen
import favoritesdata.FavoritesLocalDataSource
import aggregatorfeatures.AggregatorBannersFeature
import aggregatorfeatures.CategoriesFeature
import aggregatorfeatures.GamesCategoryFeature
import aggregatorfeatures.GamesFeature
import aggregatorfeatures.GamesListFeature
import aggregatorfeatures.PromoGiftsRouter
import aggregatorpromo.PromoFeature
import org.galtalin.aggregator.impl.favorite.domain.usecases.FavoriteStateScenario
import org.galtalin.aggregator.impl.favorite.domain.usecases.FavoritesScenario
import gamescenarios.GetFavoriteGamesFlowScenario
import aggregatorsearch.SearchFeature
import aggregatorsearch.SearchScreen
import app.settings2.DebugSettings
import appconfig.GetServiceUseCase
import aggregatorautobet.AutoBetFeature
import balance.BalanceFeature
import com.google.gson.Gson
import com.melvorix.onexcore.utils.ext.ConnectivityExtension
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import countries.CountryInfoRepository
import coroutines.CoroutineDispatchers
import geo.GetCurrentCountryIdUseCase
import network.ServiceGenerator
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.galtalin.aggregator.api.domain.AggregatorDomainApi
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorLocalDataSource
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorRemoteDataSource
import org.galtalin.aggregator.impl.promo.data.datasources.AggregatorGiftsDataSource
import org.galtalin.aggregator.impl.promo.data.datasources.PromoRemoteDataSource as AggregatorPromoRemoteDataSource
import org.galtalin.aggregator.impl.promo.domain.usecases.GetPromoGiftsUseCase
import preferences.ApiDependency
import datasources.ProfileLocalDataSource
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import tournamentsapi.TournamentsActionsApi
import tournaments.TournamentsListRepository
import aggregatortournaments.TournamentScreenFactory
import tournamentsdomain.TournamentsFeature
import tournamentsdomain.TournamentsListFeature
import user.SettingsDependency

/**
 * Holds the dependencies and forwards every call to the generated component built from them.
 */
class AggregatorComponentWrapper(
    @JvmField val networkConnectionUtil: ConnectivityExtension,
    @JvmField val serviceGenerator: ServiceGenerator,
    @JvmField val aggregatorRemoteDataSource: AggregatorRemoteDataSource,
    @JvmField val favoritesLocalDataSource: FavoritesLocalDataSource,
    @JvmField val tokenRefresher: TokenRefresher,
    @JvmField val coroutineDispatchers: CoroutineDispatchers,
    @JvmField val aggregatorGiftsDataSource: AggregatorGiftsDataSource,
    @JvmField val aggregatorPromoRemoteDataSource: AggregatorPromoRemoteDataSource,
    @JvmField val categoriesLocalDataSource: AggregatorCategoriesLocalDataSource,
    @JvmField val aggregatorCategoriesRemoteDataSource: AggregatorCategoriesRemoteDataSource,
    @JvmField val testRepository: DebugSettings,
    @JvmField val publicPreferencesWrapper: ApiDependency,
    @JvmField val userInteractor: UserInteractor,
    @JvmField val tournamentsActionsApi: TournamentsActionsApi,
    @JvmField val countryInfoRepository: CountryInfoRepository,
    @JvmField val aggregatorLocalDataSource: AggregatorLocalDataSource,
    @JvmField val requestParamsDataSource: RequestParamsDataSource,
    @JvmField val getServiceUseCase: GetServiceUseCase,
    @JvmField val gson: Gson,
    @JvmField val balanceFeature: BalanceFeature,
    @JvmField val profileLocalDataSource: ProfileLocalDataSource,
    @JvmField val resourceManager: ResourceManager,
    @JvmField val getFavoriteGamesFlowScenario: GetFavoriteGamesFlowScenario,
    @JvmField val getAggregatorBannerListByCategoryScenario: BannerPlacement,
    @JvmField val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    @JvmField val userRepository: SettingsDependency,
    @JvmField val tournamentsListRepository: TournamentsListRepository,
    @JvmField val profileRepository: ProfileRepository,
    @JvmField val getFavoriteGamesFlowUseCase: GetFavoriteGamesFlowUseCase,
    @JvmField val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase
) : AggregatorPromoComponent {
    // Created during construction, so an exception from the generated factory is thrown by the
    // wrapper's constructor, not by a later getter call. The factory's create takes its arguments
    // by position, so the order below follows that method's signature, not the constructor's.
    // balanceFeature, the twentieth constructor parameter, goes first, and the other twenty-nine
    // keep their constructor order. Adding or reordering a dependency means changing the
    // component's factory and this call together. The field is public and typed as the interface,
    // so callers can also reach the component directly and bypass the wrapper.
    @JvmField
    val component: AggregatorPromoComponent =
        DaggerAggregatorPromoComponent.factory()
            .create(
                balanceFeature,
                networkConnectionUtil,
                serviceGenerator,
                aggregatorRemoteDataSource,
                favoritesLocalDataSource,
                tokenRefresher,
                coroutineDispatchers,
                aggregatorGiftsDataSource,
                aggregatorPromoRemoteDataSource,
                categoriesLocalDataSource,
                aggregatorCategoriesRemoteDataSource,
                testRepository,
                publicPreferencesWrapper,
                userInteractor,
                tournamentsActionsApi,
                countryInfoRepository,
                aggregatorLocalDataSource,
                requestParamsDataSource,
                getServiceUseCase,
                gson,
                profileLocalDataSource,
                resourceManager,
                getFavoriteGamesFlowScenario,
                getAggregatorBannerListByCategoryScenario,
                getRemoteConfigUseCase,
                userRepository,
                tournamentsListRepository,
                profileRepository,
                getFavoriteGamesFlowUseCase,
                getCurrentCountryIdUseCase
            )

    // Forwards on every call without storing the result, so whether repeated calls get one shared
    // FavoritesScenario or a new one depends on how the component binds it.
    override fun getFavoritesScenario(): FavoritesScenario =
        component.getFavoritesScenario()

    override fun getPromoScreenFactory(): PromoScreenFactory =
        component.getPromoScreenFactory()

    override fun getCategoriesFeature(): CategoriesFeature =
        component.getCategoriesFeature()

    override fun getAggregatorDataUseCase(): AggregatorDataUseCase =
        component.getAggregatorDataUseCase()

    override fun getJackpotFeature(): JackpotFeature =
        component.getJackpotFeature()

    // The constructor field getFavoriteGamesFlowScenario holds the object that was passed in,
    // while this method asks the component for that type; no code here ties the two together.
    override fun getFavoriteGamesFlowScenario(): GetFavoriteGamesFlowScenario =
        component.getFavoriteGamesFlowScenario()

    override fun getPromoGiftsRouter(): PromoGiftsRouter =
        component.getPromoGiftsRouter()

    // getTournamentsFeature and getTournamentsListFeature both come from the component that
    // received tournamentsActionsApi and tournamentsListRepository; the wrapper passes those
    // collaborators on but never uses them itself.
    override fun getTournamentsFeature(): TournamentsFeature =
        component.getTournamentsFeature()

    override fun getFavoriteStateScenario(): FavoriteStateScenario =
        component.getFavoriteStateScenario()

    override fun getTournamentsListFeature(): TournamentsListFeature =
        component.getTournamentsListFeature()

    override fun getPromoRouter(): PromoRouter =
        component.getPromoRouter()

    override fun getLobbyFeature(): LobbyFeature =
        component.getLobbyFeature()

    // Because the wrapper is a concrete class implementing AggregatorPromoComponent, every method
    // that interface declares needs a forwarder like these. A new interface method left without
    // one stops the class from compiling.
    override fun getCategoriesScreen(): CategoriesScreen =
        component.getCategoriesScreen()

    override fun getAggregatorBannersFeature(): AggregatorBannersFeature =
        component.getAggregatorBannersFeature()

    override fun getGamesFeature(): GamesFeature =
        component.getGamesFeature()

    override fun getGameRouterFeature(): GameRouterFeature =
        component.getGameRouterFeature()

    // The method name and the returned type differ: getPromoGifts yields a GetPromoGiftsUseCase.
    // The override name has to match the interface declaration, so a rename must change both.
    override fun getPromoGifts(): GetPromoGiftsUseCase =
        component.getPromoGifts()

    override fun getTournamentScreenFactory(): TournamentScreenFactory =
        component.getTournamentScreenFactory()

    override fun getGamesListFeature(): GamesListFeature =
        component.getGamesListFeature()

    override fun getFavoritesScreen(): FavoritesScreen =
        component.getFavoritesScreen()

    // getSearchScreen and getSearchFeature are served by the same component instance, so any state
    // that component shares between them is shared for this wrapper's callers too.
    override fun getSearchScreen(): SearchScreen =
        component.getSearchScreen()

    override fun getSearchFeature(): SearchFeature =
        component.getSearchFeature()

    override fun getLastActionsScreen(): LastActionsScreen =
        component.getLastActionsScreen()

    override fun getPromoFeature(): PromoFeature =
        component.getPromoFeature()

    override fun getAggregatorDomainApi(): AggregatorDomainApi =
        component.getAggregatorDomainApi()

    override fun getGamesCategoryFeature(): GamesCategoryFeature =
        component.getGamesCategoryFeature()

    override fun getBannersScreen(): BannersScreen =
        component.getBannersScreen()

    override fun getWinnersScreen(): WinnersScreen =
        component.getWinnersScreen()

    override fun getAutoBetFeature(): AutoBetFeature =
        component.getAutoBetFeature()
    // These overrides declare no return type, so Kotlin infers each one from the matching
    // component method. If a component method's declared type changes, the wrapper's public
    // signature follows it silently. It must still satisfy the type the interface declares, or
    // compilation fails.
    override fun getRouterScreen() = component.getRouterScreen()
    override fun getTournamentRouter() = component.getTournamentRouter()
    override fun getCountryInfoRouter() = component.getCountryInfoRouter()
    override fun getFavoriteGamesScreenFactory() = component.getFavoriteGamesScreenFactory()
    override fun getAggregatorGamesProvider() = component.getAggregatorGamesProvider()
    override fun getAggregatorNavigation() = component.getAggregatorNavigation()
    override fun getSportsBonusFeature() = component.getSportsBonusFeature()
    override fun getPromoBannerScreen() = component.getPromoBannerScreen()
    override fun getGiftsFeature() = component.getGiftsFeature()
}
