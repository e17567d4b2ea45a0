/*
 * Passes through the repository's CouponModel stream; its collectors receive updates, unlike the
 * one-shot read in GetCouponModelUseCase.
 */
package betting.coupon.usecases

import coupon.CouponModelRepository
import kotlinx.coroutines.flow.Flow
import betting.coupon.model.CouponModel

class ObserveCouponModelUseCase(private val couponModelRepository: CouponModelRepository) {

    operator fun invoke(): Flow<CouponModel> = couponModelRepository.observeCouponModel()
}
