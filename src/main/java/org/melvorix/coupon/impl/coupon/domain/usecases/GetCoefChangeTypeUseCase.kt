/*
 * Follows the same order of checks as the coefficient state use case, but returns a
 * CoefChangeTypeModel.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponCoefUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.IsBlockedEventsExistUseCase
import org.melvorix.coupon.impl.make_bet.presentation.model.CoefChangeTypeModel

class GetCoefChangeTypeUseCase(
    private val getCouponCoefUseCase: GetCouponCoefUseCase,
    private val isBlockedEventsExistUseCase: IsBlockedEventsExistUseCase,
) {
    fun getChangeType(currentCoef: Double): CoefChangeTypeModel {
        val coef = getCouponCoefUseCase()
        return when {
            // A zero on either side gives NONE. Blocked events come next and win over any rise or
            // fall. With current 1.5, stored 1.8 and no blocked events, the result is CHANGE_UP.
            coef == 0.0 || currentCoef == 0.0 -> CoefChangeTypeModel.NONE
            isBlockedEventsExistUseCase() -> CoefChangeTypeModel.BLOCKED
            coef > currentCoef -> CoefChangeTypeModel.CHANGE_UP
            coef < currentCoef -> CoefChangeTypeModel.CHANGE_DOWN
            else -> CoefChangeTypeModel.NONE
        }
    }
}
