package autobetmodel

/** A cancelled auto bet: its id, its new status and the balance after its stake was returned. */
class CancelAutoBetResult(val betId: String, val status: String, val balance: Double)
