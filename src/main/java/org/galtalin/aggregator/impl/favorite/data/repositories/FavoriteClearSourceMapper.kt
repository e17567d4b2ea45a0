/*
 * Maps each domain clear source to the same-named request case, whose value the back end takes;
 * the exhaustive when makes a new source fail to compile until mapped.
 */
package org.galtalin.aggregator.impl.favorite.data.repositories

import org.galtalin.aggregator.api.model.FavoriteClearSource
import org.galtalin.aggregator.impl.favorite.data.models.FavoriteClearSourceRequest

/** The clear source as the back end takes it. */
internal fun FavoriteClearSource.toRequest(): FavoriteClearSourceRequest = when (this) {
    FavoriteClearSource.ALL -> FavoriteClearSourceRequest.ALL
    FavoriteClearSource.AGGREGATOR -> FavoriteClearSourceRequest.AGGREGATOR
    FavoriteClearSource.ONE_XGAMES -> FavoriteClearSourceRequest.ONE_XGAMES
}
