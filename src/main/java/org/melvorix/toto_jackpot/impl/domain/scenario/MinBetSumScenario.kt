/*
 * Computes the minimum bet sum as the cached tirag sum times the number of variants;
 * BetSumHintScenario uses it as its lower limit.
 */
package org.melvorix.toto_jackpot.impl.domain.scenario

import java.math.BigDecimal
import usecases.GetCacheJackpotTiragUseCase
import usecases.GetVariantsAmountUseCase

class MinBetSumScenario(
    private val getCacheJackpotTiragUseCase: GetCacheJackpotTiragUseCase,
    private val getVariantsAmountUseCase: GetVariantsAmountUseCase,
) {
    fun getMinBetSum(): BigDecimal {
        val minRate = BigDecimal(getCacheJackpotTiragUseCase().sum.toString())
        val outcomesAmount = BigDecimal.valueOf(getVariantsAmountUseCase().toLong())

        // For example, a tirag sum of 2.5 with 4 variants gives 10.0.
        return minRate.multiply(outcomesAmount)
    }
}
