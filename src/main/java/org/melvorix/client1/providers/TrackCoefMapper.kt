/*
 * Turns a tracked-coefficient PromoCodeInfo into a CouponItem by copying its betInfo fields. The
 * coefficient becomes a string via toString, and the kind code becomes a KindEnumModel via
 * fromValue.
 */
package org.melvorix.client1.providers

import coupon.CouponItem
import org.melvorix.betting.core.zip.model.bet.KindEnumModel
import trackcoef.PromoCodeInfo

class TrackCoefMapper {
    fun toTrackedBet(
        trackCoefItem: PromoCodeInfo
    ): CouponItem = with(trackCoefItem.betInfo) {
        CouponItem(
            coef = betCoef.toString(),
            gameId = gameId,
            kind = KindEnumModel.fromValue(kind),
            param = param,
            playerId = playerId,
            betId = betId
        )
    }
}
