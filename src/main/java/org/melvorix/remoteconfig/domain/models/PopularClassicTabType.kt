package org.melvorix.remoteconfig.domain.models

/** A tab of the classic popular screen. */
enum class PopularClassicTabType {
    LIVE_GAMES,
    LINE_GAMES,
    CYBER,
    ONE_X_GAMES,
    AGGREGATOR,
    DAY_EXPRESS,
    LIVE_CHAMPS,
    LINE_CHAMPS,
}
