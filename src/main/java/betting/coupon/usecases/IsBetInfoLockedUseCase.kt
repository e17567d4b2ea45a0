/*
 * Reports whether the repository marks bet info as locked, read synchronously on each call.
 */
package betting.coupon.usecases

import coupon.BetInfoRepository

class IsBetInfoLockedUseCase(private val betInfoRepository: BetInfoRepository) {

    operator fun invoke(): Boolean = betInfoRepository.isLocked()
}
