/*
 * Loads jackpot history from the repository's cache or freshly. A fresh load uses the TEMPORARY
 * screen balance and tags the result with that balance's currency symbol.
 */
package org.melvorix.toto_jackpot.impl.domain.scenario

import org.melvorix.balance.model.BalanceScreenType
import balance.BalanceFeature
import models.JackpotHistoryResult
import repository.JackpotHistoryRepository

class GetJackpotHistoryScenario(
    private val repository: JackpotHistoryRepository,
    private val balanceFeature: BalanceFeature,
) {

    suspend fun getJackpotHistory(
        totoJackpotType: Int,
        pageNum: Int,
        fromCache: Boolean
    ): JackpotHistoryResult {
        return if (fromCache) {
            // This cached path ignores totoJackpotType and pageNum and makes no balance lookup.
            repository.getCachedJackpotHistory()
        } else {
            val balance = balanceFeature.getScreenBalanceByTypeScenario().invoke(BalanceScreenType.TEMPORARY)
            val result = repository.getJackpotHistory(balance, pageNum, totoJackpotType)

            JackpotHistoryResult(jackpots = result, currencySymbol = balance.currencySymbol)
        }
    }
}
