package betmodels

/** A placed bet: its id, the wallet it was paid from, that wallet's balance after it, its coefficient and its stake. */
class BetResult(val id: String, val walletId: Long, val balance: Double, val coef: Double, val sum: Double = 0.0)
