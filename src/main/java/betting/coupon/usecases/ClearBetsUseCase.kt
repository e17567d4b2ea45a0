/*
 * Empties both stores behind the coupon: the saved bet info first, then the coupon model.
 */
package betting.coupon.usecases

import coupon.BetInfoRepository
import coupon.CouponModelRepository

class ClearBetsUseCase(
    private val betInfoRepository: BetInfoRepository,
    private val couponModelRepository: CouponModelRepository
) {

    /**
     * The two clears run in sequence with no rollback, so if the first throws, the coupon model is
     * left untouched.
     */
    operator fun invoke() {
        betInfoRepository.clearBets()
        couponModelRepository.clearCouponModel()
    }
}
