/*
 * Exposes the repository's BetInfo stream, so callers can collect every change instead of reading
 * the value once.
 */
package betting.coupon.usecases

import coupon.BetInfoRepository
import kotlinx.coroutines.flow.Flow
import org.melvorix.betting.core.zip.model.bet.BetInfo

class ObserveBetInfoUseCase(private val betInfoRepository: BetInfoRepository) {

    operator fun invoke(): Flow<BetInfo> = betInfoRepository.observeBetInfo()
}
