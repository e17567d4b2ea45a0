package dailytasks

import android.content.SharedPreferences

/** Removes the cached daily tasks, kept in [preferences]. */
class ClearDailyTasksCacheUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
