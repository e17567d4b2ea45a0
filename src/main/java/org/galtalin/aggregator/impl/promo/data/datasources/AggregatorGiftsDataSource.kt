package org.galtalin.aggregator.impl.promo.data.datasources

import models.PromoGift

/** The account's bonuses and free spins as last loaded, kept while the app runs. */
class AggregatorGiftsDataSource {
    @Volatile private var bonuses: List<PromoGift> = emptyList()
    @Volatile private var freeSpins: List<PromoGift> = emptyList()

    fun getBonuses(): List<PromoGift> = bonuses

    fun setBonuses(items: List<PromoGift>) {
        bonuses = items
    }

    fun getFreeSpins(): List<PromoGift> = freeSpins

    fun setFreeSpins(items: List<PromoGift>) {
        freeSpins = items
    }
}
