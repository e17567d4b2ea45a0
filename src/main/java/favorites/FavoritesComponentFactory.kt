/*
 * Declares the wiring for the favorites screens. Abstract create methods turn each fragment-level
 * factory, or a FavoritesFeatureImpl, into a Component or the FavoritesFeature API. The companion
 * then exposes the sub-features of a FavoritesFeature one at a time. Each companion function only
 * reads a property of the FavoritesFeature passed in, so they hold no state and need only that
 * object to exist.
 */
package favorites

import components.Component
import favoritegames.FavoriteGamesFragmentComponentFactory
import favoritescategory.FavoritesCategoryFragmentComponentFactory
import favoritesscreen.FavoritesFragmentComponentFactory
import viewedgames.ViewedGamesFragmentComponentFactory
import app.favorites.games.FavoritesGamesFactory
import favoritesapi.FavoritesFeature
import domain.FavoriteChampsRepository
import favoriteschamps.FavoritesSettingsFeature
import favoritesscenarios.FavoritesRepositoryFeature
import favoritesscenarios.FavoritesSearchFeature
import favoritesscenarios.UpdateFavoriteTeamScenario
import favoritesusecases.FavoritesItemFeature
import favoritesusecases.FavoritesLocalFeature
import favoritesusecases.FavoritesSortFeature
import favoritesusecases.FavoritesCacheFeature
import favoritesusecases.FavoritesStateFeature
import favoritesusecases.FavoritesTrackFeature

/**
 * Subclasses supply every create method; this class builds nothing itself.
 */
abstract class FavoritesComponentFactory {

    /**
     * Unlike the other create methods, this one takes a FavoritesGamesFactory rather than a
     * fragment component factory.
     */
    abstract fun createOtherFavoritesComponent(otherFavoritesFragmentComponentFactory: FavoritesGamesFactory): Component

    abstract fun createFavoritesComponent(favoritesFragmentComponentFactory: FavoritesFragmentComponentFactory): Component

    abstract fun createViewedGamesComponent(viewedGamesFragmentComponentFactory: ViewedGamesFragmentComponentFactory): Component

    abstract fun createFavoriteGamesComponent(favoriteGamesFragmentComponentFactory: FavoriteGamesFragmentComponentFactory): Component

    abstract fun createFavoritesCategoryComponent(favoritesCategoryFragmentComponentFactory: FavoritesCategoryFragmentComponentFactory): Component

    /**
     * Maps the concrete FavoritesFeatureImpl to the FavoritesFeature interface type, which is the
     * input every companion provider below reads from.
     */
    abstract fun createFavoritesFeature(favoritesFeature: FavoritesFeatureImpl): FavoritesFeature

    companion object {

        /**
         * Each provider returns one property of the given feature unchanged. The function name and
         * the returned property differ in most of them, so pick a provider by its return type. For
         * example, provideCouponsSource gives favoritesCoefFeature typed as
         * FavoriteChampsRepository.
         */
        fun provideFavoritesItemsProvider(favoritesFeature: FavoritesFeature): FavoritesItemFeature {
            return favoritesFeature.favoritesItemFeature
        }

        fun provideFavoritesDataSource(favoritesFeature: FavoritesFeature): FavoritesRepositoryFeature {
            return favoritesFeature.favoritesRepositoryFeature
        }

        fun provideFavoritesRepository(favoritesFeature: FavoritesFeature): FavoritesLocalFeature {
            return favoritesFeature.favoritesLocalFeature
        }

        fun provideFavoritesRouter(favoritesFeature: FavoritesFeature): FavoritesSortFeature {
            return favoritesFeature.favoritesSortFeature
        }

        fun provideFavoritesLocalSource(favoritesFeature: FavoritesFeature): FavoritesCacheFeature {
            return favoritesFeature.favoritesCacheFeature
        }

        fun provideCouponsSource(favoritesFeature: FavoritesFeature): FavoriteChampsRepository {
            return favoritesFeature.favoritesCoefFeature
        }

        fun provideCouponsRepository(favoritesFeature: FavoritesFeature): FavoritesSettingsFeature {
            return favoritesFeature.favoritesSettingsFeature
        }

        fun provideFavoritesUpdates(favoritesFeature: FavoritesFeature): FavoritesSearchFeature {
            return favoritesFeature.favoritesSearchFeature
        }

        fun provideGamesRepository(favoritesFeature: FavoritesFeature): FavoritesStateFeature {
            return favoritesFeature.favoritesStateFeature
        }

        fun provideFavoritesSettings(favoritesFeature: FavoritesFeature): FavoritesTrackFeature {
            return favoritesFeature.favoritesTrackFeature
        }

        /**
         * Returns favoritesStoreFeature, whose type is UpdateFavoriteTeamScenario.
         */
        fun provideFavoritesCache(
            favoritesFeature: FavoritesFeature
        ): UpdateFavoriteTeamScenario = favoritesFeature.favoritesStoreFeature
    }

}
