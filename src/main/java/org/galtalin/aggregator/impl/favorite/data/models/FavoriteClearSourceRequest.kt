package org.galtalin.aggregator.impl.favorite.data.models

/** A favourites clear's source as the back end takes it, by [value]. */
enum class FavoriteClearSourceRequest(val value: Int) {
    ALL(0),
    AGGREGATOR(1),
    ONE_XGAMES(2),
}
