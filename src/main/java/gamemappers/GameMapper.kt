package gamemappers

import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.impl.core.data.api.GameResponse

/** Turns the back end's games into the app's, the picture's path joined to [endPoint]. */
object GameMapper {

    /** A game of the legacy API; [hasAggregatorBrands] says whether brands are on for the casino. */
    fun toFavoriteGame(response: GameResponse, endPoint: String, hasAggregatorBrands: Boolean = false): Game =
        map(response, endPoint, hasAggregatorBrands)

    /** A game of the brands API. */
    fun toGame(response: GameResponse, endPoint: String): Game = map(response, endPoint, true)

    private fun map(response: GameResponse, endPoint: String, brandsApi: Boolean) = Game(
        id = response.id,
        name = response.name.orEmpty(),
        productId = response.providerId ?: 0L,
        productName = response.productName.orEmpty(),
        partitionId = response.partitionId ?: 0L,
        categoryIds = response.categories.orEmpty(),
        imageUrl = imageUrl(endPoint, response.imageUrl.orEmpty()),
        isNew = response.isNew == true,
        isPromo = response.isPromo == true,
        brandsApi = brandsApi,
    )

    private fun imageUrl(endPoint: String, path: String): String = when {
        path.isEmpty() || path.startsWith("http") || endPoint.isEmpty() -> path
        else -> endPoint.trimEnd('/') + "/" + path.trimStart('/')
    }
}
