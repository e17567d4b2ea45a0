/*
 * Maps an entered bet sum to a hint state and a validity flag. It compares the sum with the
 * minimum from MinBetSumScenario and the maximum from GetMaxBetSumUseCase.
 */
package org.melvorix.toto_jackpot.impl.domain.scenario

import java.math.BigDecimal
import kotlin.Pair
import org.melvorix.makebet.api.utils.HintState
import usecases.GetMaxBetSumUseCase

class BetSumHintScenario(
    private val getMaxBetSumUseCase: GetMaxBetSumUseCase,
    private val getMinBetSumScenario: MinBetSumScenario,
) {
    fun getBetSumHint(sum: Double): Pair<HintState, Boolean> {
        // Going through toString keeps the Double's printed decimal, so 0.1 becomes exactly 0.1.
        val currentSum = BigDecimal(sum.toString())

        return when {
            // Kotlin == here is the scale-sensitive BigDecimal.equals; it matches because zero
            // prints as "0.0".
            currentSum == BigDecimal("0.0") -> Pair(HintState.LIMITS, false)
            currentSum < getMinBetSumScenario.getMinBetSum() -> Pair(HintState.MIN_ERROR, false)
            currentSum > getMaxBetSumUseCase() -> Pair(HintState.MAX_ERROR, false)
            else -> Pair(HintState.LIMITS, true)
        }
    }

    companion object
}
