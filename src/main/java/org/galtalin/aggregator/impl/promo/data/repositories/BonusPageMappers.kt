package org.galtalin.aggregator.impl.promo.data.repositories

import gamemappers.GameMapper
import org.galtalin.aggregator.impl.core.data.api.GameResponse
import org.galtalin.aggregator.impl.promo.data.api.ProductResponse
import org.galtalin.aggregator.impl.promo.data.models.AggregatorProduct

/** A bonus's game, its picture on [endPoint]; [hasAggregatorBrands] says whether brands are on for the casino. */
internal fun GameResponse.mapGame(endPoint: String, hasAggregatorBrands: Boolean) =
    GameMapper.toFavoriteGame(this, endPoint, hasAggregatorBrands)

/** A bonus's provider, with the logo for the dark theme when [nightMode], on [endPoint]. */
internal fun ProductResponse.mapProduct(endPoint: String, nightMode: Boolean): AggregatorProduct {
    val path = (if (nightMode) imageDark else image).orEmpty()
    val url = if (path.isEmpty() || path.startsWith("http")) path else endPoint.trimEnd('/') + "/" + path.trimStart('/')
    return AggregatorProduct(id, name.orEmpty(), url)
}
