package coupon

import org.melvorix.betting.core.zip.model.bet.KindEnumModel

/** A tracked outcome as the coupon holds it: the coefficient as text, the game, kind, market ([betId]), parameter and player. */
data class CouponItem(
    val coef: String,
    val gameId: Long,
    val kind: KindEnumModel,
    val param: Double,
    val playerId: Long,
    val betId: Long,
)
