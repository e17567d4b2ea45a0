package org.galtalin.limits_kenya.api.domain

/** A group of responsible-gaming limits, by the back end's [key]: what a limit caps. */
enum class LimitGroupEnum(val key: String) {
    DEPOSIT("deposit"),
    BET("bet"),
    LOSS("loss");

    companion object {
        fun fromKey(key: String): LimitGroupEnum = entries.first { it.key == key }
    }
}
