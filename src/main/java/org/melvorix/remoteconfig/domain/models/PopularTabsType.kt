package org.melvorix.remoteconfig.domain.models

/** A section of the popular screen's tab row; UNKNOWN for names the app doesn't know. */
enum class PopularTabsType {
    ESPORTS,
    AGGREGATOR,
    EXPRESS,
    XGAMES,
    LINE,
    LIVE,
    VIRTUAL,
    CHAMPSLINE,
    CHAMPSLIVE,
    UNKNOWN,
}
