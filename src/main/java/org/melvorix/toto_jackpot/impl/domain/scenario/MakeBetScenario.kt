/*
 * Places a bet by collecting the chosen outcomes, the jackpot type and the cached tirag from use
 * cases. It sends them with the sum and balance id to the repository, then writes the returned
 * balance into the balance storage.
 */
package org.melvorix.toto_jackpot.impl.domain.scenario

import balance.BalanceFeature
import models.MakeBetResult
import repository.MakeBetRepository
import usecases.GetCacheJackpotTiragUseCase
import usecases.GetJackpotTypeUseCase
import usecases.GetOutcomesUseCase

class MakeBetScenario(
    private val repository: MakeBetRepository,
    private val getOutcomesUseCase: GetOutcomesUseCase,
    private val getCacheJackpotTiragUseCase: GetCacheJackpotTiragUseCase,
    private val getJackpotTypeUseCase: GetJackpotTypeUseCase,
    private val balanceFeature: BalanceFeature,
) {
    suspend fun makeBet(balanceId: Long, sum: Double): MakeBetResult {

        val chosenOutcomes = getOutcomesUseCase()
        val jackpotType = getJackpotTypeUseCase()
        val cacheTirag = getCacheJackpotTiragUseCase()
        val result = repository.makeBet(
            sum = sum,
            chosenOutcomes = chosenOutcomes,
            jackpotId = jackpotType,
            tirag = cacheTirag,
            balanceId = balanceId
        )
        // This runs only after makeBet returns, so if the repository call throws, the stored
        // balance is left unchanged.
        balanceFeature.getBalanceStorage().update(balanceId, result.balance)

        return result
    }
}
