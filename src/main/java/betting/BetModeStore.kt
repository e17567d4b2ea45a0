/*
 * Keeps one coefficient, sum and visibility model per bet mode, creating a zero-valued model on
 * first access, and remembers the mode last given a selected sum so that getCurrentCoef reads that
 * mode's coefficient.
 */
package betting

import org.melvorix.domain.betting.api.models.BetMode
import models.BetModeModel

class BetModeStore {

    private val betModels = mutableMapOf<BetMode, BetModeModel>()
    private var betMode = BetMode.SIMPLE

    fun clear() {
        betModels.clear()
    }

    fun retainMode(requiredBetMode: BetMode) {
        // Filtering into a copy and then refilling keeps the same map while dropping every other
        // mode; if the required mode has no model yet, the map ends up empty.
        val retained = betModels.filter { it.key == requiredBetMode }
        betModels.clear()
        betModels.putAll(retained)
    }

    operator fun contains(betMode: BetMode): Boolean = betMode in betModels

    /**
     * Reading also writes, because an absent mode gets a new model stored, so contains then
     * returns true for it.
     */
    fun getModel(betMode: BetMode): BetModeModel = betModels.getOrPut(betMode) { newModel() }

    fun getCurrentCoef(): Double = getModel(betMode).coef

    // A zero coefficient is not stored for simple bets.
    fun putCoef(betMode: BetMode, coef: Double) {
        if ((coef != 0.0) || (betMode != BetMode.SIMPLE)) {
            betModels[betMode] = getModel(betMode).copy(coef = coef)
        }
    }

    fun setShow(betMode: BetMode, show: Boolean) {
        betModels[betMode] = getModel(betMode).copy(show = show)
    }

    fun setSelectedSum(betMode: BetMode, sum: Double) {
        this.betMode = betMode
        betModels[betMode] = getModel(betMode).copy(sum = sum)
    }

    companion object {
        private fun newModel(): BetModeModel = BetModeModel(0.0, 0.0, false)
    }
}
