package promocode

import betsystem.BetSystemModel

/** A system the coupon may be placed as ([betSystem]) and whether the user chose it. */
data class PromoCodeInfo(val betSystem: BetSystemModel, val isSelected: Boolean)
