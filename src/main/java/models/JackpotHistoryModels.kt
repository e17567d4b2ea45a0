package models

/** A toto jackpot bet of the history: the draw it was placed on, its stake and its number of variants. */
data class JackpotHistoryModel(val id: String, val tiragId: Long, val sum: Double, val variants: Int)

/** A page of the jackpot history and the currency symbol of the account it was placed from. */
data class JackpotHistoryResult(val jackpots: List<JackpotHistoryModel>, val currencySymbol: String)
