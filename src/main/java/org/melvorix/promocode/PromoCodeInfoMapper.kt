/*
 * Turns a promo code record into the display strings of PromoCodeInfo. Each private formatter
 * returns an empty string when its input is missing or not positive, and otherwise returns a
 * "label: value" pair. The status text always joins the same two localized strings, whatever the
 * record holds. The raw status passes through unchanged as statusId.
 */
package org.melvorix.promocode

import resources.ResourceManager
import com.melvorix.onexcore.utils.ValueType
import formatters.MoneyFormatter
import betting.coupon.model.PromoCodeData
import betting.coupon.domain.CouponPair
import strings.ErrorMessageKey

/**
 * A blank name or a blank value yields "", so no label appears without its value. For example,
 * name "Type" and value "Single" give "Type: Single".
 */
private fun formatCouponType(couponType: CouponPair): String =
    if (couponType.name.isBlank() || couponType.value.isBlank()) {
        ""
    } else {
        val couponValue = couponType.value
        "${couponType.name}: $couponValue"
    }

private fun formatMinCoef(minCoef: CouponPair): String =
    if (minCoef.name.isBlank() || minCoef.value.isBlank()) {
        ""
    } else {
        // A value that is not a number is shown as 0.0 formatted by MoneyFormatter.formatDefault
        // rather than throwing. For example, "abc" is shown as a formatted zero.
        val coefValue = minCoef.value.toDoubleOrNull()
        "${minCoef.name}: ${MoneyFormatter.formatDefault(coefValue ?: 0.0)}"
    }

/**
 * A sum of zero or below gives "". Only a positive sum gets the localized label and the amount
 * formatted with its currency.
 */
private fun formatSum(sum: Double, currency: String, resourceManager: ResourceManager) =
    if (sum > 0) {
        "${resourceManager.getString(ErrorMessageKey.sum)}: ${
            MoneyFormatter.format(
                sum,
                currency,
                ValueType.AMOUNT
            )
        }"
    } else {
        ""
    }


fun PromoCodeData.toPromoCodeInfo(resourceManager: ResourceManager): PromoCodeInfo =
    PromoCodeInfo(
        id = id,
        promoCode = promoCode,
        minCoef = formatMinCoef(minCoef),
        couponTypeInfo = formatCouponType(couponType),
        sum = formatSum(sum, currency, resourceManager),
        status = "${resourceManager.getString(ErrorMessageKey.status_with_colon)} ${
            resourceManager.getString(
                ErrorMessageKey.promo_code_active_before_status_text
            )
        }",
        statusId = status
    )
