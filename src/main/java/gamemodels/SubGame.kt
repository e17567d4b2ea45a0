package gamemodels

/** A part of a game with its own markets: the main game, a period or a side bet, or a duel of two players. */
sealed interface SubGame {
    val id: Long
    val title: String

    data class Main(override val id: Long, override val title: String) : SubGame

    data class Default(override val id: Long, override val title: String) : SubGame

    data class Duel(override val id: Long, override val title: String) : SubGame
}
