/*
 * Compares the coupon's stored coefficient with the caller's current one and turns the result into
 * a display state.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import org.melvorix.ui_common.CoefficientState

class CoefStateUseCase(
    private val getCouponCoefUseCase: GetCouponCoefUseCase,
    private val isBlockedEventsExistUseCase: IsBlockedEventsExistUseCase,
) {
    operator fun invoke(currentCoef: Double): CoefficientState {
        val coef = getCouponCoefUseCase()
        return when {
            // A zero on either side gives SAME before blocked events are checked. Stored 0.0 with
            // blocked events still gives SAME.
            coef == 0.0 || currentCoef == 0.0 -> CoefficientState.SAME
            isBlockedEventsExistUseCase() -> CoefficientState.BLOCKED
            coef > currentCoef -> CoefficientState.HIGHER
            coef < currentCoef -> CoefficientState.LOWER
            else -> CoefficientState.SAME
        }
    }

    companion object
}
