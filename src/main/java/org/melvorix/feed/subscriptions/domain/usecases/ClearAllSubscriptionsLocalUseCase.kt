package org.melvorix.feed.subscriptions.domain.usecases

import android.content.SharedPreferences

/** Removes the user's event subscriptions kept on the device, kept in [preferences]. */
class ClearAllSubscriptionsLocalUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
