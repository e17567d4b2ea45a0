package org.melvorix.remoteconfig.domain.models

/** How the casino's filters screen lays its filters out: one under another, or side by side as chips. */
enum class AggregatorFilterScreenStyleType {
    LIST,
    CHIPS,
}
