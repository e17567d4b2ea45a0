/*
 * Declares the component contract for the favorites feature: the component is itself a
 * FavoritesFeature. Its nested factory takes every dependency the feature needs and returns a
 * ready component. Each FavoritesFeatureImpl calls this factory once, at construction, and then
 * reads all of its FavoritesFeature properties through the result.
 */
package favorites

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

interface FavoritesFeatureComponent : FavoritesFeature {

    /**
     * FavoritesFeatureImpl passes arguments to createFavoritesFeatureComponent by position.
     * Adding, removing or reordering a parameter here needs the same change in that call; where
     * two neighbouring types differ, the compiler flags a mismatch.
     */
    interface FavoritesFeatureFactory {
        /**
         * gameEventFeature is third here, though it is the last constructor parameter of
         * FavoritesFeatureImpl. Also, favoritesRepository comes before favoriteLocalDataSource,
         * the reverse of that constructor's order.
         */
        fun createFavoritesFeatureComponent(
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
        ): FavoritesFeatureComponent
    }

}
