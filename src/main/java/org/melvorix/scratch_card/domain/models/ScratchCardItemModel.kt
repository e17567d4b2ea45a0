package org.melvorix.scratch_card.domain.models

/** A symbol that a field of the scratch card can hide. */
enum class ScratchCardItemModel {
    ANCHOR,
    BOTTLE,
    CHEST,
    COIN,
    CANNON,
    PIRATE_TRAY,
    GUN_KNIFE,
    PIRATE_SHIP,
    SPY_GLASS,
}
