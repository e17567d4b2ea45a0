package betevent

import betsystem.BetSystemModel
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel

/** A coupon as the back end last priced it: its code, type, events and the systems it allows. */
data class UpdateCouponModel(
    val couponCode: String,
    val couponType: CouponTypeModel,
    val events: List<BetEventEditModel>,
    val systems: List<BetSystemModel>,
)
