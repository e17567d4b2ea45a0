package org.galtalin.logout.impl.domain.scenarios

/** The promo code the user entered during this run of the app. */
object PromoCodeInfo {
    @Volatile
    var promoCode: String? = null

    fun clear() {
        promoCode = null
    }
}
