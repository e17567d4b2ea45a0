package balances

import android.content.SharedPreferences

/** Removes the balance each screen was set to, kept in [preferences]. */
class DeleteAllScreenBalancesUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
