/*
 * Returns the list of make-bet errors held by the event repository, passed through without
 * filtering.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository
import makebet.MakeBetError

class GetMakeBetErrorsUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke(): List<MakeBetError> {
        return couponRepository.getMakeBetErrors()
    }
}
