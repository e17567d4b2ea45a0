/*
 * Turns a long list of constructor dependencies into the FavoritesFeature API. At construction it
 * hands all of them to the factory from FavoritesFeatureComponentProvider.factory() and keeps the
 * FavoritesFeatureComponent it gets back. After that, every FavoritesFeature property is a getter
 * that reads the same-named property from that component. The class adds no logic of its own, so
 * what each sub-feature does, and whether repeated reads return the same object, depend on the
 * component.
 */
package favorites

import domain.FavoriteChampsRepository
import favoriteschamps.FavoritesSettingsFeature
import favoritesscenarios.FavoritesDataFeature
import favoritesscenarios.FavoritesEventFeature
import favoritesscenarios.FavoritesRemoteFeature
import favoritesscenarios.FavoritesRepositoryFeature
import favoritesscenarios.FavoritesSearchFeature
import favoritesscenarios.UpdateFavoriteTeamScenario
import favoritesusecases.FavoritesCacheFeature
import favoritesusecases.FavoritesItemFeature
import favoritesusecases.FavoritesLocalFeature
import favoritesusecases.FavoritesStateFeature
import favoritesusecases.FavoritesSortFeature
import favoritesusecases.FavoritesSyncFeature
import favoritesusecases.FavoritesTrackFeature
import favoritesusecases.FavoritesUiFeature
import favoritesnavigation.FavoritesNavigationFeature
import com.melvorix.onexcore.utils.ext.ConnectivityExtension
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import org.melvorix.favorites.core.data.datasource.sync.FavoriteLocalDataSource
import org.melvorix.ui_common.utils.ErrorHandler
import app.settings2.DebugSettings
import coeftrack.CoefTrackFeature
import favoritescore.FavoritesCoreFeature
import coeftype.CoefTypeFeature
import lastactions.NetworkClient
import requestparams.RequestParamsDataSource
import network.ServiceGenerator
import coroutines.CoroutineDispatchers
import events.EventGroupRepository
import events.EventRepository
import user.SettingsDependency
import betevent.BetEventRepository
import favoritegamesdata.FavoriteGameRepository
import favoritesdata.FavoritesRepository
import database.DataBaseSource
import ixritia.IxriTiaGamesRepository
import betgames.BetGameRepository
import geo.GetGeoIpUseCase
import geo.GetCurrentCountryIdUseCase
import gameevent.GameEventFeature
import favoritesapi.FavoritesFeature

/**
 * Every parameter except gameEventFeature is kept as a private property, yet in this class each is
 * read only once, by the component initializer below. gameEventFeature stays a plain constructor
 * parameter because that initializer is its only use.
 */
class FavoritesFeatureImpl(
    private val coefTrackFeature: CoefTrackFeature,
    private val favoritesCoreFeature: FavoritesCoreFeature,
    private val coefTypeFeature: CoefTypeFeature,
    private val lastActionsItemStateDataSource: NetworkClient,
    private val networkConnectionUtil: ConnectivityExtension,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val tokenRefresher: TokenRefresher,
    private val serviceGenerator: ServiceGenerator,
    private val coroutineDispatcher: CoroutineDispatchers,
    private val eventGroupRepository: EventGroupRepository,
    private val profileRepository: ProfileRepository,
    private val userRepository: SettingsDependency,
    private val betEventRepository: BetEventRepository,
    private val eventRepository: EventRepository,
    private val testRepository: DebugSettings,
    private val favoriteGameRepository: FavoriteGameRepository,
    private val favoriteLocalDataSource: FavoriteLocalDataSource,
    private val favoritesRepository: FavoritesRepository,
    private val errorHandler: ErrorHandler,
    private val dataBaseSource: DataBaseSource,
    private val ixriTiaGamesRepository: IxriTiaGamesRepository,
    private val betGameRepository: BetGameRepository,
    private val getGeoIpUseCase: GetGeoIpUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    gameEventFeature: GameEventFeature,
) : FavoritesFeature {

    /**
     * Built eagerly during construction, so any exception from the factory surfaces from the
     * FavoritesFeatureImpl constructor; it is created once per instance and never replaced. The
     * arguments follow the factory's parameter order, not this constructor's: gameEventFeature
     * goes third, and favoritesRepository comes before favoriteLocalDataSource.
     */
    private val component: FavoritesFeatureComponent =
        FavoritesFeatureComponentProvider.factory().createFavoritesFeatureComponent(
            coefTrackFeature,
            favoritesCoreFeature,
            gameEventFeature,
            coefTypeFeature,
            lastActionsItemStateDataSource,
            networkConnectionUtil,
            requestParamsDataSource,
            tokenRefresher,
            serviceGenerator,
            coroutineDispatcher,
            eventGroupRepository,
            profileRepository,
            userRepository,
            betEventRepository,
            eventRepository,
            testRepository,
            favoriteGameRepository,
            favoritesRepository,
            errorHandler,
            favoriteLocalDataSource,
            dataBaseSource,
            ixriTiaGamesRepository,
            betGameRepository,
            getGeoIpUseCase,
            getCurrentCountryIdUseCase,
        )

    /**
     * Each property below is a custom getter with no backing field, so every read goes to
     * component again instead of returning a value cached in this class.
     */
    override val favoritesSettingsFeature: FavoritesSettingsFeature
        get() = component.favoritesSettingsFeature

    override val favoritesStateFeature: FavoritesStateFeature
        get() = component.favoritesStateFeature

    /**
     * The name and type differ here: favoritesCoefFeature is typed FavoriteChampsRepository, the
     * type that provideCouponsSource in FavoritesComponentFactory returns.
     */
    override val favoritesCoefFeature: FavoriteChampsRepository
        get() = component.favoritesCoefFeature

    override val favoritesSyncFeature: FavoritesSyncFeature
        get() = component.favoritesSyncFeature

    override val favoritesCacheFeature: FavoritesCacheFeature
        get() = component.favoritesCacheFeature

    override val favoritesUiFeature: FavoritesUiFeature
        get() = component.favoritesUiFeature

    override val favoritesDataFeature: FavoritesDataFeature
        get() = component.favoritesDataFeature

    override val favoritesEventFeature: FavoritesEventFeature
        get() = component.favoritesEventFeature

    /**
     * FavoritesComponentFactory.provideFavoritesDataSource returns this property.
     */
    override val favoritesRepositoryFeature: FavoritesRepositoryFeature
        get() = component.favoritesRepositoryFeature

    override val favoritesLocalFeature: FavoritesLocalFeature
        get() = component.favoritesLocalFeature

    override val favoritesRemoteFeature: FavoritesRemoteFeature
        get() = component.favoritesRemoteFeature

    override val favoritesItemFeature: FavoritesItemFeature
        get() = component.favoritesItemFeature

    override val favoritesTrackFeature: FavoritesTrackFeature
        get() = component.favoritesTrackFeature

    /**
     * favoritesStoreFeature has type UpdateFavoriteTeamScenario;
     * FavoritesComponentFactory.provideFavoritesCache reads it.
     */
    override val favoritesStoreFeature: UpdateFavoriteTeamScenario
        get() = component.favoritesStoreFeature

    override val favoritesNavigationFeature: FavoritesNavigationFeature
        get() = component.favoritesNavigationFeature

    override val favoritesSearchFeature: FavoritesSearchFeature
        get() = component.favoritesSearchFeature

    /**
     * FavoritesFeatureComponent extends FavoritesFeature, so every property forwarded here exists
     * on component by inheritance. A property added to FavoritesFeature needs only a matching
     * forwarding getter in this class.
     */
    override val favoritesSortFeature: FavoritesSortFeature
        get() = component.favoritesSortFeature

}
