package org.melvorix.dravenor.history.domain.usecases

import autobetmodel.CancelAutoBetResult
import historyrepository.BetHistoryService
import historyrepository.HistoryBetRequest

/** Asks the back end to cancel the user's auto bet [betId], returning its stake to the balance [balanceId]. */
class CancelAutoBetUseCase(private val service: BetHistoryService) {
    suspend operator fun invoke(token: String, userId: Long, betId: String, balanceId: Long): CancelAutoBetResult =
        service.cancelAutoBet(token, HistoryBetRequest(userId, betId, balanceId))
}
