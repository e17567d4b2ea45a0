package org.melvorix.authenticator.api.domain.models

/** The state the authenticator's socket reports. */
enum class SocketStatus {
    CONNECTED, AUTHORIZED, DISCONNECTED, UNKNOWN;

    companion object {
        /** The status named [value] (any case); UNKNOWN for an empty or unknown name. */
        fun fromString(value: String): SocketStatus = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
