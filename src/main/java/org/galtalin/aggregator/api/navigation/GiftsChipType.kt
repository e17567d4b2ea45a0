package org.galtalin.aggregator.api.navigation

/** The filter chip selected on the casino gifts (prizes) page. */
enum class GiftsChipType {
    ALL,
    BONUSES,
    FREE_SPINS,
}
