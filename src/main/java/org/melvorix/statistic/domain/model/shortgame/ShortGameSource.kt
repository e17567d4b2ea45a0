package org.melvorix.statistic.domain.model.shortgame

/** Where a short game came from: the device's copy, a fresh answer of the back end, or nowhere (no such game). */
enum class ShortGameSource { CACHE, NETWORK, EMPTY }
