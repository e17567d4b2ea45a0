/*
 * Hands a BetInfo to the repository to store and returns whatever saveBetInfo returns.
 */
package betting.coupon.usecases

import coupon.BetInfoRepository
import org.melvorix.betting.core.zip.model.bet.BetInfo

class SaveBetInfoUseCase(private val betInfoRepository: BetInfoRepository) {

    operator fun invoke(betInfo: BetInfo) = betInfoRepository.saveBetInfo(betInfo)
}
