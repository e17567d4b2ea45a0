/*
 * Stand-in for the push service's token (Firebase Messaging, not on this host): one random token,
 * made on first use and kept in the app's preferences.
 */
package push

import android.content.SharedPreferences
import java.util.UUID

class PushTokenProvider(private val preferences: SharedPreferences) : TokenProvider {
    override fun token(): String =
        preferences.getString(KEY_TOKEN, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_TOKEN, it).apply() }

    private companion object {
        const val KEY_TOKEN = "push_token"
    }
}
