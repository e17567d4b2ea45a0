package com.melvorix.onexuser.data.repositories

import preferences.GsonRepository

/** The user's service switches kept privately on the device, by key. */
class UserServiceRepository(private val userService: GsonRepository) {
    fun isEnabled(key: String): Boolean = userService.getBoolean(key)

    fun setEnabled(key: String, enabled: Boolean) {
        userService.putBoolean(key, enabled)
    }
}
