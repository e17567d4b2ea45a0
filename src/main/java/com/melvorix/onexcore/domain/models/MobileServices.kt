package com.melvorix.onexcore.domain.models

/** The push service family of the device: Google's or Huawei's mobile services. */
enum class MobileServices {
    GMS,
    HMS,
}
