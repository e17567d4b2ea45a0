package org.melvorix.data.betting.models.responses

/** One condition of a promo code: its key ("TypeCoupon", "MinCoefficient"), title and value. */
class CouponResponseItem(val key: String?, val title: String?, val value: String?)
