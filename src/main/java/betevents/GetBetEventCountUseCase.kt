package betevents

import couponrepositories.CouponEventRepository

/** How many events the coupon holds now. */
class GetBetEventCountUseCase(private val couponRepository: () -> CouponEventRepository) {
    operator fun invoke(): Int = couponRepository().getEvents().size
}
