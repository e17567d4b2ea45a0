package mapper

import couponmapping.toCouponEntry
import eventmodels.BetEvent
import org.melvorix.betting.core.zip.model.bet.BetInfo

/** The coupon's entry for this day express event; [expressEnabled] false marks it as barred from an express. */
fun BetEvent.map(expressEnabled: Boolean): BetInfo = toCouponEntry(expressEnabled)
