package aggregatorcore

import aggregatorcache.ClearFavoritesCacheUseCase
import android.content.SharedPreferences

/**
 * The casino aggregator's core feature: the popular page's graph takes it; its cache of the user's
 * favourite casino games is kept in [favorites].
 */
class AggregatorCoreFeature(private val favorites: SharedPreferences) {
    /** Drops the cached favourite casino games (on logout). */
    fun clearFavoritesCacheUseCase() = ClearFavoritesCacheUseCase(favorites)

    companion object {
        const val FAVORITES_PREFERENCES = "aggregator_favorites"
    }
}
