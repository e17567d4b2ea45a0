package com.melvorix.onexuser.domain.models

/**
 * How well the account is protected, by the [stage] number that the back end's security level
 * gives; UNKNOWN until it is known. The numbers are this project's own: its back end uses them.
 */
enum class SecurityLevel(val stage: Int) {
    UNKNOWN(0),
    LOW(1),
    MEDIUM(2),
    HIGH(3);

    companion object {
        /** The level of [stage]; UNKNOWN for a number that names none. */
        fun valueOf(stage: Int): SecurityLevel = entries.firstOrNull { it.stage == stage } ?: UNKNOWN
    }
}
