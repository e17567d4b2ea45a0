package org.galtalin.aggregator.impl.promo.domain.models

/** The state of a casino bonus or free-spin offer, as the back end names it. */
enum class StatusBonus {
    /** Played with now. */
    ACTIVE,
    /** Can be taken. */
    AVAILABLE,
    /** Taken, waiting for its turn. */
    AWAITING,
    /** Turned down by the user. */
    REFUSED,
    /** A state this app does not know. */
    UNKNOWN;

    companion object {
        fun from(name: String?): StatusBonus = entries.firstOrNull { it.name == name } ?: UNKNOWN
    }
}
