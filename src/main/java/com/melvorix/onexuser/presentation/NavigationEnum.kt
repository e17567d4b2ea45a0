package com.melvorix.onexuser.presentation

/** The place a screen was opened from, where its flow returns when done. */
enum class NavigationEnum { UNKNOWN, LOGIN, REGISTRATION, SECURITY, PERSONAL_DATA }
