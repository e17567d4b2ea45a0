package balances

import android.content.SharedPreferences

/** Removes the user's balances as last loaded, kept in [preferences]. */
class DeleteAllBalancesUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
