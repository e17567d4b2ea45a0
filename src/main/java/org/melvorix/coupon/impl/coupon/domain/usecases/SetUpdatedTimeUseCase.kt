/*
 * Stores the given update time in the event repository without changing or checking it.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository

class SetUpdatedTimeUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke(updatedTime: Long) {
        couponRepository.setUpdatedTime(updatedTime)
    }
}
