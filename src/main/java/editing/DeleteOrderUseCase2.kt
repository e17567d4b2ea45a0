package editing

import android.content.SharedPreferences

/** Sets whether a bet is being edited, kept in [preferences]. */
class DeleteOrderUseCase2(private val preferences: SharedPreferences) {
    operator fun invoke(active: Boolean) {
        preferences.edit().putBoolean(KEY_EDIT_ACTIVE, active).apply()
    }

    private companion object {
        const val KEY_EDIT_ACTIVE = "edit_active"
    }
}
