package org.melvorix.dravenor.domain.model

import org.melvorix.betting.core.zip.domain.model.CouponTypeModel

/**
 * A bet of the history as the screens show it: its kind and ids ([autoBetId] for an auto bet that
 * has no bet id yet), when it was placed ([date], seconds), the coupon type's name, the stake and
 * the part of it still on ([availableBetSum]), the coefficient as text, its state and currency.
 */
data class HistoryItemModel(
    val draveNorType: DraveNorTypeModel,
    val betId: String,
    val autoBetId: String,
    val date: Long,
    val couponTypeName: String,
    val betSum: Double,
    val availableBetSum: Double,
    val coefficientString: String,
    val status: CouponStatusModel,
    val currencySymbol: String,
) {
    /** The coupon type named by [couponTypeName]; an unknown name reads as a single. */
    val couponType: CouponTypeModel
        get() = CouponTypeModel.entries.firstOrNull { it.name == couponTypeName } ?: CouponTypeModel.SINGLE
}
