package org.galtalin.aggregator.impl.promo.data.datasources

import promomodel.BonusItem
import promomodel.UserBonus

/** The account's bonuses and free spins as last loaded, kept while the app runs. */
class AggregatorGiftsDataSource {
    @Volatile private var bonuses: List<UserBonus> = emptyList()
    @Volatile private var freeSpins: List<BonusItem> = emptyList()

    fun getBonuses(): List<UserBonus> = bonuses

    fun setBonuses(items: List<UserBonus>) {
        bonuses = items
    }

    /** Forgets the bonus [id] alone. */
    fun removeBonus(id: Int) {
        bonuses = bonuses.filter { it.id != id }
    }

    fun clearBonuses() {
        bonuses = emptyList()
    }

    fun getFreeSpins(): List<BonusItem> = freeSpins

    fun setFreeSpins(items: List<BonusItem>) {
        freeSpins = items
    }

    fun clearFreeSpins() {
        freeSpins = emptyList()
    }
}
