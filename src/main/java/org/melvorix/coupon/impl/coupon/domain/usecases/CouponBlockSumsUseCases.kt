package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlockRepository
import couponrepositories.CouponEventRepository
import couponrepositories.CouponSumRepository
import settings.SettingsProvider

/** Clears the stakes of the coupon's blocks: the blocks' sums and the stake entered for the coupon. */
class ClearBlockBetSumsUseCase(
    private val couponEventRepository: CouponEventRepository,
    private val couponSumRepository: CouponSumRepository,
    private val couponBlockRepository: CouponBlockRepository,
    settingsProvider: SettingsProvider,
) {
    operator fun invoke() {
        if (couponBlockRepository.getBlocks().isEmpty() && couponSumRepository.getBlockSums().isEmpty()) return
        couponSumRepository.clearBlockSums()
        couponEventRepository.setInputBet(0.0)
    }
}

/** Clears the blocks' stakes alone. */
class CouponBlockClearUseCase(private val couponSumRepository: CouponSumRepository) {
    operator fun invoke() = couponSumRepository.clearBlockSums()
}
