package org.melvorix.remoteconfig.domain.models

/** A tab of the popular screen. */
enum class PopularTabType {
    TOP,
    SPORT,
    CYBER,
    AGGREGATOR,
    ONE_X_GAMES,
}
