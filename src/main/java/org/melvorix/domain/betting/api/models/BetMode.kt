package org.melvorix.domain.betting.api.models

/** How a bet is made: a plain stake, a stake paid with a promo code, or an automatic bet at a chosen coefficient. */
enum class BetMode {
    SIMPLE,
    PROMO,
    AUTO,
}
