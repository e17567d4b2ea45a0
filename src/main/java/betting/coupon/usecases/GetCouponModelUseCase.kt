/*
 * Reads the current coupon model once from its repository; ObserveCouponModelUseCase provides
 * later updates.
 */
package betting.coupon.usecases

import coupon.CouponModelRepository
import betting.coupon.model.CouponModel

class GetCouponModelUseCase(private val couponModelRepository: CouponModelRepository) {

    operator fun invoke(): CouponModel = couponModelRepository.getCouponModel()
}
