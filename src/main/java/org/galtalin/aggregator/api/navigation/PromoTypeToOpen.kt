package org.galtalin.aggregator.api.navigation

import java.io.Serializable

/** The part of the casino promo tab to open. */
sealed class PromoTypeToOpen : Serializable {

    /** The promo tab's start page. */
    data object None : PromoTypeToOpen()

    /** The tournaments list, with the tournament [tournamentId] opened when it is not 0. */
    data class Tournaments(val tournamentId: Long) : PromoTypeToOpen()

    /** The prizes page on the chip [chipType], with the user's bonus and free-spin counts. */
    data class Prizes(val chipType: GiftsChipType, val bonusesCount: Int, val freeSpinsCount: Int) : PromoTypeToOpen()

    /** The promo-code page on the tab [selectedTabId]. */
    data class Promocode(val selectedTabId: Int) : PromoTypeToOpen()
}
