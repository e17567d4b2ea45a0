package org.melvorix.data.betting.models.requests

import org.melvorix.betting.core.zip.model.bet.BetInfo

/** An outcome of the coupon as sent to the back end, with the coefficient the user saw (and the screen it was picked on). */
class BetEventRequest(val gameId: Long, val groupId: Long, val type: Long, val param: Double, val coef: Double, val source: Int = 0) {
    constructor(betInfo: BetInfo) : this(betInfo.gameId, betInfo.groupId, betInfo.betId, betInfo.param, betInfo.betCoef)

    /** [betInfo] picked on the screen that [source] counts. */
    constructor(betInfo: BetInfo, source: Int) : this(betInfo.gameId, betInfo.groupId, betInfo.betId, betInfo.param, betInfo.betCoef, source)
}

/** Asks the back end to price the coupon. */
class UpdateCouponRequest(val couponType: Int, val events: List<BetEventRequest>)

/**
 * A bet on the coupon: the balance it is paid from, the stake, whether changed coefficients are accepted, the promo
 * code that pays the stake (if any) and the coefficient at which the bet is to be made (if any).
 */
class MakeBetRequest(
    val balanceId: Long,
    val sum: Double,
    val couponType: Int,
    val events: List<BetEventRequest>,
    val approved: Boolean,
    val advance: Boolean,
    val promoCode: String? = null,
    val autoBetCf: Double? = null,
)
