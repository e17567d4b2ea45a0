/*
 * True when the multi-bet group count is at least 3. A count of 2 gives false.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

class HasMultiBetGroupsUseCase(
    private val getMultiBetGroupCountUseCase: GetMultiBetGroupCountUseCase,
) {
    operator fun invoke(): Boolean {
        return getMultiBetGroupCountUseCase() >= 3
    }
}
