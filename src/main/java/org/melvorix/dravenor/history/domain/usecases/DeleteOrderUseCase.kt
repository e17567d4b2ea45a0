package org.melvorix.dravenor.history.domain.usecases

import historyrepository.BetHistoryService
import historyrepository.HistoryBetRequest
import ordermodel.DeleteOrderResult

/** Asks the back end to delete the user's order [betId] from history, paying a stake still held into the balance [balanceId]. */
class DeleteOrderUseCase(private val service: BetHistoryService) {
    suspend operator fun invoke(token: String, userId: Long, betId: String, balanceId: Long): DeleteOrderResult =
        service.deleteOrder(token, HistoryBetRequest(userId, betId, balanceId))
}
