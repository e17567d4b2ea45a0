package betmodels

/** A placed bet: its id, the wallet it was paid from, that wallet's balance after it and its coefficient. */
class BetResult(val id: String, val walletId: Long, val balance: Double, val coef: Double)
