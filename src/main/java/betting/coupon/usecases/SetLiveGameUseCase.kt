/*
 * Passes the live-game flag straight to the bet info repository and returns its result.
 */
package betting.coupon.usecases

import coupon.BetInfoRepository

class SetLiveGameUseCase(private val betInfoRepository: BetInfoRepository) {

    operator fun invoke(isLiveGame: Boolean) = betInfoRepository.setLiveGame(isLiveGame)
}
