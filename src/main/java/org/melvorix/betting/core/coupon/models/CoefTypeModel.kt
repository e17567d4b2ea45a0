package org.melvorix.betting.core.coupon.models

/** What the coupon's coefficient text shows; [value] is the back end's code. */
enum class CoefTypeModel(val value: Int) {
    POSSIBLE_PAYOUT(0),
    COEFFICIENT(1),
}
