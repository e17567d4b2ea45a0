package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlockRepository
import couponrepositories.CouponEventBlockRepository
import couponrepositories.CouponEventRepository

/** Whether every outcome left in the coupon's blocks is a bet on the express as a whole (type [EXPRESS_BONUS_BET]). */
class AllRemainEventsAreBonusesUseCase(private val couponEventBlockRepository: CouponEventBlockRepository) {
    operator fun invoke(): Boolean = couponEventBlockRepository.getBlockEvents().let { events ->
        events.isNotEmpty() && events.all { it.betId == EXPRESS_BONUS_BET }
    }

    private companion object {
        const val EXPRESS_BONUS_BET = 707L
    }
}

/**
 * Puts the coupon as last priced into the picked outcomes, in the coupon and in its blocks: each
 * outcome the back end priced takes its current coefficient and blocked state.
 */
class UpdateGamesForCouponUseCase(
    private val couponEventRepository: CouponEventRepository,
    private val couponEventBlockRepository: CouponEventBlockRepository,
) {
    operator fun invoke() {
        val priced = couponEventRepository.getCoupon()?.events.orEmpty()
        couponEventRepository.getEvents().forEach { event ->
            val zip = priced.firstOrNull { it.gameId == event.gameId && it.groupId == event.groupId && it.type == event.betId } ?: return@forEach
            val updated = event.copy(betCoef = zip.coef, betCoefV = zip.coefView.ifEmpty { zip.coef.toString() }, blocked = zip.blocked)
            couponEventRepository.replaceEvent(event.gameId, updated)
            couponEventBlockRepository.replaceEvent(event.gameId, updated)
        }
    }
}

/** Empties the coupon: its outcomes, the priced coupon, its blocks and their blocked games. */
class ClearEventsAndUpdateCouponUseCase(
    private val couponEventRepository: CouponEventRepository,
    private val couponBlockRepository: CouponBlockRepository,
    private val couponEventBlockRepository: CouponEventBlockRepository,
) {
    operator fun invoke() {
        couponEventRepository.clear()
        couponBlockRepository.setBlockedGames(emptySet())
        couponEventBlockRepository.clearBlocks()
    }
}

/** Takes the outcome of a game out of its block and drops the block it leaves empty; false if no block held it. */
class CouponEventDeleteUseCase(private val couponRepository: CouponBlockRepository) {
    operator fun invoke(gameId: Long): Boolean {
        val removed = couponRepository.removeEvent(gameId) != null
        if (removed) couponRepository.removeEmptyBlocks()
        return removed
    }
}
