package org.melvorix.toto_jackpot.impl.data

import models.JackpotOutcomeModel
import models.JackpotTiragModel

/** The toto jackpot being filled in: its type, its draw as last loaded and the outcomes picked for each game. */
class TotoJackpotDataSource {
    @Volatile
    var jackpotType: Int = 1

    @Volatile
    var tirag: JackpotTiragModel? = null

    private val outcomes = sortedMapOf<Int, Set<Int>>()

    /** Picks or unpicks [outcome] for the game [index]. */
    @Synchronized
    fun toggleOutcome(index: Int, outcome: Int) {
        val picked = outcomes[index].orEmpty()
        outcomes[index] = if (outcome in picked) picked - outcome else picked + outcome
    }

    @Synchronized
    fun getOutcomes(): List<JackpotOutcomeModel> =
        outcomes.filterValues { it.isNotEmpty() }.map { (index, values) -> JackpotOutcomeModel(index, values.sorted()) }

    @Synchronized
    fun clearOutcomes() = outcomes.clear()
}
