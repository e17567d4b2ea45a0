package org.melvorix.dravenor.edit_coupon.data.datasource

import betevent.UpdateCouponModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.dravenor.domain.model.HistoryItemModel

/** The history bet being edited and the coupon type it has now (the bet's own type until changed). */
class HistoryCouponItemLocalDataSource {
    private var historyItem: HistoryItemModel? = null
    private val couponType = MutableStateFlow(CouponTypeModel.SINGLE)

    fun setHistoryItem(item: HistoryItemModel) {
        historyItem = item
        couponType.value = item.couponType
    }

    /** The opened bet; throws when no bet of the history was opened for editing. */
    fun getHistoryItem(): HistoryItemModel = checkNotNull(historyItem) { "No history bet opened for editing" }

    fun updateCoupon(model: UpdateCouponModel) {
        couponType.value = model.couponType
    }

    fun getCouponType(): CouponTypeModel = couponType.value
    fun setCouponType(type: CouponTypeModel) {
        couponType.value = type
    }
    fun observeCouponType(): Flow<CouponTypeModel> = couponType
}
