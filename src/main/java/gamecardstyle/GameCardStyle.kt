package gamecardstyle

/**
 * How a row lays out its game cards, by the remote config's card style: an id of
 * [GameCardStyle]; 0 (a row built before the style is known) lays them out as the default does.
 */
fun getCategoryStyle(gameCardStyle: String, withHeader: Boolean): Int {
    val style = GameCardStyle.entries.firstOrNull { it.configName.equals(gameCardStyle, ignoreCase = true) } ?: GameCardStyle.SQUARE
    return if (withHeader) style.id else style.id or NO_HEADER
}

/** The card styles of the remote config, by [id]. */
enum class GameCardStyle(val id: Int, val configName: String) {
    SQUARE(1, "square"),
    RECTANGLE_VERTICAL(2, "rectangle_vertical"),
    RECTANGLE_HORIZONTAL(3, "rectangle_horizontal"),
}

/** The flag of a style id for a row without its header. */
const val NO_HEADER = 0x100
