/*
 * Gathers the favourites area's seventeen parts behind one interface of read-only properties, so
 * another area's graph takes this single object and reads only the parts it needs. The interface
 * declares no logic of its own, and its properties can be read in any order.
 */
package favoritesapi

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

/** The favourites feature: its parts (champs, teams, sync, cache, sort, search...) as other areas take them. */
interface FavoritesFeature {
    val favoritesSettingsFeature: FavoritesSettingsFeature
    val favoritesStateFeature: FavoritesStateFeature
    /**
     * The type is the domain's FavoriteChampsRepository, so callers reach the champs repository
     * through this property whatever its name says.
     */
    val favoritesCoefFeature: FavoriteChampsRepository
    val favoritesSyncFeature: FavoritesSyncFeature
    val favoritesCacheFeature: FavoritesCacheFeature
    val favoritesUiFeature: FavoritesUiFeature
    val favoritesDataFeature: FavoritesDataFeature
    val favoritesEventFeature: FavoritesEventFeature
    val favoritesRepositoryFeature: FavoritesRepositoryFeature
    val favoritesLocalFeature: FavoritesLocalFeature
    val favoritesRemoteFeature: FavoritesRemoteFeature
    val favoritesItemFeature: FavoritesItemFeature
    val favoritesTrackFeature: FavoritesTrackFeature
    /**
     * The type is the empty class from favoritesscenarios, not
     * favoriteteams.UpdateFavoriteTeamScenario, which writes followed teams to preferences, so
     * this property offers no execute method.
     */
    val favoritesStoreFeature: UpdateFavoriteTeamScenario
    val favoritesNavigationFeature: FavoritesNavigationFeature
    val favoritesSearchFeature: FavoritesSearchFeature
    val favoritesSortFeature: FavoritesSortFeature
}
