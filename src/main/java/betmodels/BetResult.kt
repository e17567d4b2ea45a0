package betmodels

import com.melvorix.onexcore.data.errors.ErrorsCode

/** A placed bet: its id, the wallet it was paid from, that wallet's balance after it, its coefficient and its stake. */
open class BetResult(val id: String, val walletId: Long, val balance: Double, val coef: Double, val sum: Double = 0.0) {

    /** The back end took the bet: [betId] and [coefficient] as placed, [coefView] as shown, [transactionId] the wallet's operation. */
    class Success(
        id: String = "",
        walletId: Long = 0L,
        balance: Double = 0.0,
        coef: Double = 0.0,
        sum: Double = 0.0,
        val coefView: String = "0",
        val transactionId: String = "",
    ) : BetResult(id, walletId, balance, coef, sum) {
        val betId: String get() = id
        val coefficient: Double get() = coef
    }

    /** The back end refused the bet with [message] and [errorCode]. */
    class Error(val message: String, val errorCode: ErrorsCode) : BetResult("", 0L, 0.0, 0.0)
}
