package gamemodels

/**
 * A part of a game with its own markets, within game [gameId]: the main game, a period or a side
 * bet (from the main market list or an item of it), a duel of two players, or the insights page.
 */
sealed interface SubGame {
    val id: Long
    val gameId: Long
    val title: String

    /** The main game; its name may be missing in the feed. */
    data class Main(override val id: Long, override val gameId: Long, val name: String?) : SubGame {
        override val title: String get() = name.orEmpty()
    }

    data class Default(override val id: Long, override val title: String, override val gameId: Long) : SubGame

    data class Item(override val id: Long, override val title: String, override val gameId: Long) : SubGame

    data class Duel(override val id: Long, override val title: String, override val gameId: Long) : SubGame

    /** The insights page of game [gameId] (its id is always [INSIGHTS_ID]). */
    data class Insight(override val id: Long, override val gameId: Long) : SubGame {
        override val title: String get() = ""
    }

    companion object {
        const val INSIGHTS_ID = -746L
    }
}
