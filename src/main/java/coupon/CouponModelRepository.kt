package coupon

import betting.coupon.model.CouponModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/** The make-bet screen's outcome as the back end last priced it (its limits and payout). */
class CouponModelRepository {
    private val couponModel = MutableStateFlow<CouponModel?>(null)

    /** The last priced coupon; fails while none is. */
    fun getCouponModel(): CouponModel = checkNotNull(couponModel.value) { "The outcome is not priced yet" }

    fun observeCouponModel(): Flow<CouponModel> = couponModel.filterNotNull()

    fun saveCouponModel(model: CouponModel) {
        couponModel.value = model
    }

    fun clearCouponModel() {
        couponModel.value = null
    }
}
