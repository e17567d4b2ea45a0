package org.melvorix.coupon.impl.coupon.domain.usecases

import betting.coupon.model.CouponModel
import org.melvorix.betting.core.zip.model.bet.BetInfo

/** The coupon's picked outcomes and the coupon as last priced, as the make-bet screens read them. */
interface CouponRepository {
    /** The outcomes in the coupon, at the coefficients the user picked them. */
    fun getEvents(): List<BetInfo>

    /** Puts [betInfo] in place of the outcome of game [gameId]. */
    fun replaceEvent(gameId: Long, betInfo: BetInfo)

    /** The coupon as the back end last priced it; null before it was priced. */
    fun getCoupon(): CouponModel?
}
