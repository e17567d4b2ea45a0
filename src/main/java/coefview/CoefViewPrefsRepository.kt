package coefview

import android.content.SharedPreferences

/** Whether the user shows coefficients in the view type they chose, kept in [preferences]. */
class CoefViewPrefsRepository(private val preferences: SharedPreferences) {
    var isEnabled: Boolean
        get() = preferences.getBoolean(KEY_ENABLED, false)
        set(value) = preferences.edit().putBoolean(KEY_ENABLED, value).apply()

    private companion object {
        const val KEY_ENABLED = "coef_view_enabled"
    }
}
