package com.melvorix.onexcore.domain.models

/** Which back end the app talks to. */
enum class ServerEndpointType {
    PRODUCTION,
    TEST,
}
