package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlock

/**
 * Moves a game's outcome into another block of the coupon: takes it out of its block, puts it last
 * in the target one (kept in the coupon itself), drops a block left empty and marks the blocks
 * blocked as priced. An outcome in no block stays where it is. Returns the blocks after the move.
 */
class MoveEventToBlockScenario(
    private val moveEventUseCase: MoveEventUseCase,
    private val getBlockItemsUseCase: GetBlockItemsUseCase,
    private val clearCouponBlockUseCase: ClearCouponBlockUseCase,
    private val couponEventAddUseCase: CouponEventAddUseCase,
    private val updateEventBlockUseCase: UpdateEventBlockUseCase,
    private val couponEventMoveUseCase: CouponEventMoveUseCase,
) {
    operator fun invoke(gameId: Long, blockId: Int): List<CouponBlock> {
        val event = moveEventUseCase(gameId) ?: return getBlockItemsUseCase()
        couponEventMoveUseCase(event, blockId)
        couponEventAddUseCase(event)
        clearCouponBlockUseCase()
        updateEventBlockUseCase()
        return getBlockItemsUseCase()
    }
}
