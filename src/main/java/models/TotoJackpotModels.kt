package models

/** A toto jackpot draw: its games, the sum of one variant ([sum]) and the largest stake. */
data class JackpotTiragModel(val id: Long, val type: Int, val sum: Double, val maxBetSum: Double, val games: List<JackpotGameModel>)

/** A game of the draw. */
data class JackpotGameModel(val index: Int, val team1: String, val team2: String)

/** The outcomes picked for the game [index] (1 home, 2 draw, 3 away). */
data class JackpotOutcomeModel(val index: Int, val values: List<Int>)

/** A placed toto bet and the balance after it. */
data class MakeBetResult(val betId: String, val balance: Double)
