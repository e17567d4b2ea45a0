/*
 * Exposes nine string resource ids for the scratch card's symbols as fields of one object, so
 * callers read them by symbol name rather than through R.
 */
package scratchcardres

import org.example.client.R

/** The string resources that name the scratch card's symbols. */
object ScratchCardResources {
    val sc_anchor = R.string.sc_anchor
    val sc_bottle = R.string.sc_bottle
    val sc_chest = R.string.sc_chest
    val sc_coin = R.string.sc_coin
    val sc_cannon = R.string.sc_cannon
    val sc_pirate_tray = R.string.sc_pirate_tray
    val sc_gun_knife = R.string.sc_gun_knife
    val sc_pirate_ship = R.string.sc_pirate_ship
    val sc_spy_glass = R.string.sc_spy_glass
}
