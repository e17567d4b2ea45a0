package org.melvorix.betting.core.coupon.models

/** Where the events on the coupon came from, when a feature filled it whole. */
enum class CouponEntryFeature {
    DAY_EXPRESS,
}
