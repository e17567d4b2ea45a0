/*
 * Forwards the blocked flag to the bet info repository and returns its result.
 */
package betting.coupon.usecases

import coupon.BetInfoRepository

class SetBetInfoBlockedUseCase(private val betInfoRepository: BetInfoRepository) {

    operator fun invoke(isBlocked: Boolean) = betInfoRepository.setBlocked(isBlocked)
}
