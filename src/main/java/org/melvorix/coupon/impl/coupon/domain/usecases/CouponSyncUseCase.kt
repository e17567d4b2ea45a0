package org.melvorix.coupon.impl.coupon.domain.usecases

import betting.coupon.model.CouponModel

/** Has the back end price the coupon again (through [updateCouponUseCase]) and returns the coupon as priced. */
class CouponSyncUseCase(private val updateCouponUseCase: UpdateCouponUseCaseImpl) {
    suspend operator fun invoke(): CouponModel = updateCouponUseCase()
}
