package com.melvorix.onexuser.domain.models

/** A channel a confirmation code may come by; [key] is the back end's code of it. */
enum class SmsActivationType(val key: Int) {
    SMS(1),
    VOICE_SMS(2),
    TELEGRAM(3);

    companion object {
        fun fromKey(key: Int): SmsActivationType? = entries.firstOrNull { it.key == key }

        fun fromName(name: String): SmsActivationType? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
