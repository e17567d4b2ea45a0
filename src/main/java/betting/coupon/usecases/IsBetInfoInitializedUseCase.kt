/*
 * Reports the repository's initialized flag for bet info, read synchronously on each call.
 */
package betting.coupon.usecases

import coupon.BetInfoRepository

class IsBetInfoInitializedUseCase(private val betInfoRepository: BetInfoRepository) {

    operator fun invoke(): Boolean = betInfoRepository.isInitialized()
}
