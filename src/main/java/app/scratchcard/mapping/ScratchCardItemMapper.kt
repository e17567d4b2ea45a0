/*
 * Maps each ScratchCardItemModel constant to its ScratchCardResources name resource id. For
 * example, COIN yields ScratchCardResources.sc_coin.
 */
package app.scratchcard.mapping

import org.melvorix.scratch_card.domain.models.ScratchCardItemModel
import scratchcardres.ScratchCardResources

fun ScratchCardItemModel.getScratchCardNameRes(): Int {
    // This when is an expression with no else branch, so the build fails until any new
    // ScratchCardItemModel constant gets a mapping here.
    return when (this) {
        ScratchCardItemModel.ANCHOR -> ScratchCardResources.sc_anchor
        ScratchCardItemModel.BOTTLE -> ScratchCardResources.sc_bottle
        ScratchCardItemModel.CHEST -> ScratchCardResources.sc_chest
        ScratchCardItemModel.COIN -> ScratchCardResources.sc_coin
        ScratchCardItemModel.CANNON -> ScratchCardResources.sc_cannon
        ScratchCardItemModel.PIRATE_TRAY -> ScratchCardResources.sc_pirate_tray
        ScratchCardItemModel.GUN_KNIFE -> ScratchCardResources.sc_gun_knife
        ScratchCardItemModel.PIRATE_SHIP -> ScratchCardResources.sc_pirate_ship
        ScratchCardItemModel.SPY_GLASS -> ScratchCardResources.sc_spy_glass
    }
}
