/*
 * Builds the favourites feature's graph. factory() returns a builder whose
 * createFavoritesFeatureComponent makes a new Component on each call. That Component holds a
 * FavoriteChampsRepositoryImpl, which draws on a FavoriteChampsRemoteDataSource over
 * serviceGenerator, on favoriteLocalDataSource and on tokenRefresher. The Component serves that
 * repository as favoritesCoefFeature and makes each of its other features lazily, on first read,
 * with no arguments, so through this graph those features share nothing with the champs repository
 * or with each other. Two components made by two calls share no instances, apart from the
 * dependencies passed to both.
 */
package favorites

import app.settings2.DebugSettings
import betevent.BetEventRepository
import betgames.BetGameRepository
import coeftrack.CoefTrackFeature
import coeftype.CoefTypeFeature
import com.melvorix.onexcore.utils.ext.ConnectivityExtension
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutineDispatchers
import database.DataBaseSource
import events.EventGroupRepository
import events.EventRepository
import favoritegamesdata.FavoriteGameRepository
import favoritescore.FavoritesCoreFeature
import favoritesdata.FavoritesRepository
import gameevent.GameEventFeature
import geo.GetCurrentCountryIdUseCase
import geo.GetGeoIpUseCase
import ixritia.IxriTiaGamesRepository
import lastactions.NetworkClient
import network.ServiceGenerator
import org.melvorix.favorites.core.data.datasource.sync.FavoriteLocalDataSource
import org.melvorix.ui_common.utils.ErrorHandler
import requestparams.RequestParamsDataSource
import user.SettingsDependency
import datasource.FavoriteChampsRemoteDataSource
import domain.FavoriteChampsRepository
import favoriteschamps.FavoritesSettingsFeature
import favoritesnavigation.FavoritesNavigationFeature
import favoritesscenarios.FavoritesDataFeature
import favoritesscenarios.FavoritesEventFeature
import favoritesscenarios.FavoritesRemoteFeature
import favoritesscenarios.FavoritesRepositoryFeature
import favoritesscenarios.FavoritesSearchFeature
import favoritesscenarios.UpdateFavoriteTeamScenario
import favoritesusecases.FavoritesCacheFeature
import favoritesusecases.FavoritesItemFeature
import favoritesusecases.FavoritesLocalFeature
import favoritesusecases.FavoritesSortFeature
import favoritesusecases.FavoritesStateFeature
import favoritesusecases.FavoritesSyncFeature
import favoritesusecases.FavoritesTrackFeature
import favoritesusecases.FavoritesUiFeature
import org.melvorix.favorites.impl.data.repositories.FavoriteChampsRepositoryImpl

/** Hands out the builder of the favourites feature's graph. */
object FavoritesFeatureComponentProvider {
    /**
     * Each call returns a new anonymous builder; it keeps no state, so builders from separate
     * calls behave the same.
     */
    fun factory(): FavoritesFeatureComponent.FavoritesFeatureFactory = object : FavoritesFeatureComponent.FavoritesFeatureFactory {
        // Of all these parameters, the graph is built from serviceGenerator,
        // favoriteLocalDataSource and tokenRefresher; a new repository and remote data source are
        // made on every call, so two components never share a champs repository.
        override fun createFavoritesFeatureComponent(
            coefTrackFeature: CoefTrackFeature,
            favoritesCoreFeature: FavoritesCoreFeature,
            gameEventFeature: GameEventFeature,
            coefTypeFeature: CoefTypeFeature,
            lastActionsItemStateDataSource: NetworkClient,
            networkConnectionUtil: ConnectivityExtension,
            requestParamsDataSource: RequestParamsDataSource,
            tokenRefresher: TokenRefresher,
            serviceGenerator: ServiceGenerator,
            coroutineDispatcher: CoroutineDispatchers,
            eventGroupRepository: EventGroupRepository,
            profileRepository: ProfileRepository,
            userRepository: SettingsDependency,
            betEventRepository: BetEventRepository,
            eventRepository: EventRepository,
            testRepository: DebugSettings,
            favoriteGameRepository: FavoriteGameRepository,
            favoritesRepository: FavoritesRepository,
            errorHandler: ErrorHandler,
            favoriteLocalDataSource: FavoriteLocalDataSource,
            dataBaseSource: DataBaseSource,
            ixriTiaGamesRepository: IxriTiaGamesRepository,
            betGameRepository: BetGameRepository,
            getGeoIpUseCase: GetGeoIpUseCase,
            getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
        ): FavoritesFeatureComponent =
            Component(FavoriteChampsRepositoryImpl(FavoriteChampsRemoteDataSource(serviceGenerator), favoriteLocalDataSource, tokenRefresher))
    }

    /** The favourites feature's graph: each part made once; the favourite champs kept here and on the back end. */
    private class Component(override val favoritesCoefFeature: FavoriteChampsRepository) : FavoritesFeatureComponent {
        /**
         * Every feature below is made on its first read and then returned as the same instance;
         * Kotlin's default lazy is synchronized, so reads from several threads at once still make
         * only one.
         */
        override val favoritesSettingsFeature by lazy { FavoritesSettingsFeature() }
        override val favoritesStateFeature by lazy { FavoritesStateFeature() }
        override val favoritesSyncFeature by lazy { FavoritesSyncFeature() }
        override val favoritesCacheFeature by lazy { FavoritesCacheFeature() }
        override val favoritesUiFeature by lazy { FavoritesUiFeature() }
        override val favoritesDataFeature by lazy { FavoritesDataFeature() }
        override val favoritesEventFeature by lazy { FavoritesEventFeature() }
        override val favoritesRepositoryFeature by lazy { FavoritesRepositoryFeature() }
        override val favoritesLocalFeature by lazy { FavoritesLocalFeature() }
        override val favoritesRemoteFeature by lazy { FavoritesRemoteFeature() }
        override val favoritesItemFeature by lazy { FavoritesItemFeature() }
        override val favoritesTrackFeature by lazy { FavoritesTrackFeature() }
        /**
         * favoritesStoreFeature is filled by an UpdateFavoriteTeamScenario, the only lazy feature
         * here whose type does not follow its property's name.
         */
        override val favoritesStoreFeature by lazy { UpdateFavoriteTeamScenario() }
        override val favoritesNavigationFeature by lazy { FavoritesNavigationFeature() }
        override val favoritesSearchFeature by lazy { FavoritesSearchFeature() }
        override val favoritesSortFeature by lazy { FavoritesSortFeature() }
    }
}
