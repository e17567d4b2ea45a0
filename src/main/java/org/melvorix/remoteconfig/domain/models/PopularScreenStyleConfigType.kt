package org.melvorix.remoteconfig.domain.models

/** How the popular screen is laid out. */
enum class PopularScreenStyleConfigType {
    POPULAR_CLASSIC,
    POPULAR_DASHBOARD,
}
