package org.galtalin.aggregator.api.model

/** Which favourites a clear removes: all, the casino's, or the in-house games'. */
enum class FavoriteClearSource {
    ALL,
    AGGREGATOR,
    ONE_XGAMES,
}
