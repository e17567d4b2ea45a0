package com.melvorix.onexuser.data.repositories

/** The user's settings kept on the device. */
class UserSettingsRepository
