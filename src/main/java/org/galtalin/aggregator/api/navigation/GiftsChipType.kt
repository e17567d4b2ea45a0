package org.galtalin.aggregator.api.navigation

/** Which of the user's gifts the gifts screen lists. */
enum class GiftsChipType {
    ALL,
    BONUSES,
    FREE_SPINS,
}
