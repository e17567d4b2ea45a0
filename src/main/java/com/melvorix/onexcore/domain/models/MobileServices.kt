package com.melvorix.onexcore.domain.models

/** The push services of the device that a push token was issued by; [code] is sent to the back end. */
enum class MobileServices(val code: String) {
    GOOGLE("gms"),
    HUAWEI("hms"),
}
