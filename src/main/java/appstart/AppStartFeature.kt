package appstart

import android.content.SharedPreferences
import dictionaries.ClearLastDictionariesUpdateUseCase

/**
 * The app's start-up work; when the dictionaries were last brought up to date at start is kept in
 * [dictionaries].
 */
class AppStartFeature(val startupHandler: StartupHandler, private val dictionaries: SharedPreferences) {
    /** Forgets the last dictionaries update, so the next start loads them again (on logout). */
    fun clearLastDictionariesUpdateUseCase() = ClearLastDictionariesUpdateUseCase(dictionaries)

    companion object {
        const val DICTIONARIES_PREFERENCES = "dictionaries"
    }
}
