package betinfo

import betsystem.BetSystemModel

/** A system of a coupon with the coefficient [coef] the back end gives it. */
data class BetSystemInfoModel(val system: BetSystemModel, val coef: Double)
