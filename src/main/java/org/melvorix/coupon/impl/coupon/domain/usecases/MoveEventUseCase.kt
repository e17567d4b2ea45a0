package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlockRepository
import org.melvorix.betting.core.zip.model.bet.BetInfo

/** Takes a game's outcome out of the block that holds it; null if none does. */
class MoveEventUseCase(
    private val couponBlockRepository: CouponBlockRepository,
) {
    operator fun invoke(gameId: Long): BetInfo? = couponBlockRepository.removeEvent(gameId)
}
