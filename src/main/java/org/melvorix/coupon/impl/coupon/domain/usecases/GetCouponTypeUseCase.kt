/*
 * Reads the coupon's type from the event repository; CouponEventAddUseCase and
 * UpdateCouponTypeUseCase write it through that repository's setCouponType.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel

/** The coupon's type. */
class GetCouponTypeUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke(): CouponTypeModel = couponRepository.getCouponType()
}
