package gamemappers

import org.example.client.R
import org.galtalin.aggregator.api.model.Game
import resources.ResourceManager
import uimodels.FavoriteButtonState
import uimodels.GameCardUiModel

/** The favourite button of a card: hidden to guests, else on when the game is a favourite. */
fun getFavoriteButtonState(authorized: Boolean, favorite: Boolean): FavoriteButtonState = when {
    !authorized -> FavoriteButtonState.HIDDEN
    favorite -> FavoriteButtonState.FAVORITE
    else -> FavoriteButtonState.NOT_FAVORITE
}

/** The card of this game; its label ("new", "promo") only when [showLabels]. */
fun Game.toGameCardUiModel(
    resourceManager: ResourceManager,
    authorized: Boolean,
    showLabels: Boolean,
    favorite: Boolean,
    cardStyle: String,
    categoryIndex: Int,
): GameCardUiModel = GameCardUiModel(
    id = id,
    title = name,
    subtitle = productName,
    imageUrl = imageUrl,
    label = when {
        !showLabels -> ""
        isNew -> resourceManager.getString(R.string.casino_label_new)
        isPromo -> resourceManager.getString(R.string.casino_label_promo)
        else -> ""
    },
    favoriteButtonState = getFavoriteButtonState(authorized, favorite),
    cardStyle = cardStyle,
    categoryIndex = categoryIndex,
)
