/*
 * Checks whether the maximum bet sum leaves room above the minimum bet, which it computes the same
 * way MinBetSumScenario does.
 */
package org.melvorix.toto_jackpot.impl.domain.scenario

import java.math.BigDecimal
import usecases.GetCacheJackpotTiragUseCase
import usecases.GetMaxBetSumUseCase
import usecases.GetVariantsAmountUseCase

class MaxBetSumChecker(
    private val getMaxBetSumUseCase: GetMaxBetSumUseCase,
    private val getCacheJackpotTiragUseCase: GetCacheJackpotTiragUseCase,
    private val getVariantsAmountUseCase: GetVariantsAmountUseCase,
) {
    // The max bet sum must exceed the minimum bet (tirag sum × variants amount).
    fun isMaxBetAllowed(): Boolean {
        val maxSum = getMaxBetSumUseCase()
        val tiragSum = BigDecimal(getCacheJackpotTiragUseCase().sum.toString())
        val outcomesAmount = BigDecimal.valueOf(getVariantsAmountUseCase().toLong())
        val multipliedMinSum = tiragSum.multiply(outcomesAmount)

        // The comparison is strict: a tirag sum of 10 with 5 variants gives 50, so a maximum of
        // exactly 50 returns false.
        return maxSum > multipliedMinSum
    }
}
