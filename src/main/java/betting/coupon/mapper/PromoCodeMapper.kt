/*
 * Builds PromoCodeData from a promo code response. Null code, name, description and currency
 * become empty strings, and a null start date becomes zero.
 */
package betting.coupon.mapper

import betting.coupon.model.PromoCodeData
import org.melvorix.data.betting.models.responses.PromoCodeResponse

class PromoCodeMapper {
    /**
     * Coupon type and minimum coefficient each come from the first condition whose key matches
     * exactly. If no condition matches, or conditions is null, an empty pair is used.
     */
    fun map(promoCode: PromoCodeResponse): PromoCodeData =
        PromoCodeData(
            promoCode.code ?: "",
            promoCode.amount,
            promoCode.name ?: "",
            promoCode.dateStart ?: 0L,
            promoCode.dateEnd,
            promoCode.type,
            promoCode.status,
            promoCode.conditions
                ?.firstOrNull { it.key == "TypeCoupon" }
                .toCouponInfo(),
            promoCode.conditions
                ?.firstOrNull { it.key == "MinCoefficient" }
                .toCouponInfo(),
            promoCode.description ?: "",
            promoCode.id,
            promoCode.currency ?: ""
        )
}
