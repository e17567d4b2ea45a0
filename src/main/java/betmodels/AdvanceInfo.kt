package betmodels

/** The advance the back end would lend for a bet: its [advanceSum] (-1.0: not asked) in [currency]. */
data class AdvanceInfo(val advanceSum: Double, val currency: String)
