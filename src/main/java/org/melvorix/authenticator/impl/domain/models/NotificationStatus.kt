package org.melvorix.authenticator.impl.domain.models

/** How an authenticator operation ended, by the back end's status [code]. */
enum class NotificationStatus(val code: Int) {
    PENDING(0), CONFIRMED(1), DECLINED(2);

    companion object {
        /**
         * The status of [value]. A notification ([isNotification]) is an operation already answered,
         * so it can't be pending: an unknown or pending value there fails as bad data.
         */
        fun fromInt(isNotification: Boolean, value: Int): NotificationStatus =
            entries.firstOrNull { it.code == value && !(isNotification && it == PENDING) }
                ?: throw com.melvorix.onexcore.BadDataResponseException()
    }
}
