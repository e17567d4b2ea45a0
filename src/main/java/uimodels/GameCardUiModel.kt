package uimodels

/** A game's card: its picture, name, provider, labels and the state of its favourite button. */
data class GameCardUiModel(
    val id: Long,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val label: String,
    val favoriteButtonState: FavoriteButtonState,
    val cardStyle: String,
    val categoryIndex: Int,
)

/** The favourite button of a game's card: hidden to guests, else on or off. */
enum class FavoriteButtonState { HIDDEN, FAVORITE, NOT_FAVORITE }
