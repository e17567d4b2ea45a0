package coupon

/** Whether the make-bet screen's outcome is on a live game. */
class IsLiveGameUseCase(private val betInfoRepository: BetInfoRepository) {
    operator fun invoke(): Boolean = betInfoRepository.isLiveGame()
}
