package mappers

import gamemappers.GameMapper
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.impl.core.data.api.GameResponse

/** This game of the legacy API as the app's game (see [GameMapper.toFavoriteGame]). */
fun GameResponse.mapToGame(brandUrl: String, hasAggregatorBrands: Boolean): Game =
    GameMapper.toFavoriteGame(this, brandUrl, hasAggregatorBrands)

/** This game as the app's game, from the brands API when [brandsApi]. */
fun GameResponse.toModel(endPoint: String, brandsApi: Boolean): Game =
    if (brandsApi) GameMapper.toGame(this, endPoint) else GameMapper.toFavoriteGame(this, endPoint)
