package messages

import android.content.SharedPreferences

/** Removes the cached private messages, kept in [preferences]. */
class ClearMessagesCacheUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
