package betsettings

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The user's bet settings kept in [preferences]: what to do when a coefficient changes before the bet is taken. */
class BetSettingsPrefsRepository(private val preferences: SharedPreferences) {
    private val settings = MutableStateFlow(read())

    fun getSettings(): StateFlow<BetSettingsModel> = settings.asStateFlow()

    fun setCoefCheck(coefCheck: BetSettingsModel.CoefCheck) {
        preferences.edit().putString(KEY_COEF_CHECK, coefCheck.name).apply()
        settings.value = read()
    }

    private fun read() = BetSettingsModel(
        BetSettingsModel.CoefCheck.entries.firstOrNull { it.name == preferences.getString(KEY_COEF_CHECK, null) }
            ?: BetSettingsModel.CoefCheck.CONFIRM_ANY,
    )

    private companion object {
        const val KEY_COEF_CHECK = "coef_check"
    }
}

/** The bet settings: [coefCheck] says which coefficient changes are taken without asking. */
data class BetSettingsModel(val coefCheck: CoefCheck) {
    enum class CoefCheck { CONFIRM_ANY, ACCEPT_INCREASE, ACCEPT_ANY }
}
