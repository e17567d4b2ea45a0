/*
 * Suspends until the bet info repository returns its current BetInfo, then passes it on unchanged.
 */
package betting.coupon.usecases

import coupon.BetInfoRepository
import org.melvorix.betting.core.zip.model.bet.BetInfo

class GetBetInfoUseCase(private val betInfoRepository: BetInfoRepository) {

    suspend operator fun invoke(): BetInfo = betInfoRepository.getBetInfo()
}
