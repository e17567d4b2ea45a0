package popupbonus

import android.content.SharedPreferences

/** Keeps whether the casino's bonus pop-up may be shown. */
class SetShowPopUpBonusUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(show: Boolean) {
        preferences.edit().putBoolean(KEY, show).apply()
    }

    companion object {
        const val KEY = "show_pop_up_bonus"
    }
}
