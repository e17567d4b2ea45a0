package org.melvorix.betting.core.tax.domain.models

/** How a stake's tax is counted; [mode] is the back end's code (that of the coupon's coefficient type). */
enum class TaxMode(val mode: Int) {
    DEFAULT(0),
    COEFFICIENT(1),
}
