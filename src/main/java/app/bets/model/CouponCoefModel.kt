/*
 * Plain value holder for a coupon's id, walletId, balance, coef, coefView and summ.
 */
package app.bets.model

class CouponCoefModel(
    val id: String,
    val walletId: Long,
    val balance: Double,
    val coefView: String,
    val coef: Double,
    val summ: Double
)
