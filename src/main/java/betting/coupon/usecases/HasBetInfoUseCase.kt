/*
 * Answers synchronously whether the bet info repository currently holds any bet info.
 */
package betting.coupon.usecases

import coupon.BetInfoRepository

class HasBetInfoUseCase(private val betInfoRepository: BetInfoRepository) {

    operator fun invoke(): Boolean = betInfoRepository.hasBetInfo()
}
