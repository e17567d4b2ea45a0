/*
 * Returns whether the event repository reports blocked events. Both coefficient comparison use
 * cases check this.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository

class IsBlockedEventsExistUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke() = couponRepository.hasBlockedEvents()
}
