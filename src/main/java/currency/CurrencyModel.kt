package currency

/** A currency's rate [value] for the coupon, with the [fallbackValue] kept for a rate that isn't set (0). */
data class CurrencyModel(val value: Double, val fallbackValue: Double)
