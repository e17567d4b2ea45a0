/*
 * Turns a coupon response item that may be null into a title and value pair, using empty strings
 * for a null item or null fields.
 */
package betting.coupon.mapper

import betting.coupon.domain.CouponPair
import org.melvorix.data.betting.models.responses.CouponResponseItem

fun CouponResponseItem?.toCouponInfo(): CouponPair = orEmpty()

fun CouponResponseItem?.orEmpty(): CouponPair =
    if (this != null) {
        CouponPair(
            this.title ?: "",
            this.value ?: ""
        )
    } else {
        CouponPair(
            "",
            ""
        )
    }
