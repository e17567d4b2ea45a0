package couponscenario

import org.melvorix.betting.core.coupon.models.CouponEntryFeature
import org.melvorix.betting.core.zip.model.bet.BetInfo

/**
 * Replaces the coupon's events with [entries] that a feature ([CouponEntryFeature]) chose as a
 * whole for the group [groupId]; the coupon graph's SetCouponScenarioImpl does it.
 */
fun interface SetCouponScenario {
    operator fun invoke(entries: List<BetInfo>, feature: CouponEntryFeature, groupId: Long)
}
