package org.galtalin.aggregator.api.navigation

import java.io.Serializable

/** Which part of the casino's promo tab opens, and on what. */
sealed interface PromoTypeToOpen : Serializable {
    /** The tournaments, on tournament [tournamentId] (0: the list). */
    data class Tournaments(val tournamentId: Long) : PromoTypeToOpen

    /** The gifts of [giftsChipType], on bonus [bonusId] or free spins [freeSpinsId] (0: none). */
    data class Prizes(val giftsChipType: GiftsChipType, val bonusId: Int, val freeSpinsId: Int) : PromoTypeToOpen

    /** The promo codes, on tab [selectedTabId]. */
    data class Promocode(val selectedTabId: Int) : PromoTypeToOpen

    /** The promo tab as it opens by itself. */
    data object None : PromoTypeToOpen
}
