/*
 * Removes a bonus from a bet by passing the bet id and bonus user id straight to the history
 * repository.
 */
package org.melvorix.dravenor_champ.history.domain.usecases

import repositories.HistoryRepository

class RemoveBetBonusScenario(
    private val historyRepository: HistoryRepository,
) {

    suspend fun removeBetBonus(
        betId: String,
        bonusUserId: Long,
    ) {
        historyRepository.removeBetBonus(
            betId,
            bonusUserId,
        )
    }
}
