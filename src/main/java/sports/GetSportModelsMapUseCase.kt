package sports

import couponrepositories.CouponEventRepository

/** The sport of each game of the priced coupon: game id to sport id, as the back end priced it. */
class GetSportModelsMapUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke(): Map<Long, Long> = couponRepository.getCoupon()?.events.orEmpty().associate { it.gameId to it.sportId }
}
