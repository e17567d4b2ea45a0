package remoteconfig

/**
 * The remote config's in-house games section: whether it is shown, and whether its promo and
 * favourites entries are.
 */
data class XGamesConfigModel(
    val enabled: Boolean = false,
    val promo: Boolean = false,
    val favorites: Boolean = false,
) {
    val isPromoEnabled: Boolean get() = promo
    val isFavoritesEnabled: Boolean get() = favorites

    fun isEnabled(): Boolean = enabled
    fun hasPromo(): Boolean = promo
    fun hasFavorites(): Boolean = favorites
}
