/*
 * Stores the chosen language in SharedPreferences and falls back to the partner's default when
 * none is stored. init should run first: it writes that default once and sets the process-wide
 * default Locale from it.
 */
package org.melvorix.onexlocalization

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

/**
 * Keeps the user's language: the partner's default until one is chosen.
 */
class LocaleInteractor(
    private val preferences: SharedPreferences,
    private val localization: Localization,
) {
    fun init() {
        // Writes only when the key is absent, so a language the user already chose is never
        // overwritten.
        if (!preferences.contains(KEY_LANGUAGE)) {
            preferences.edit().putString(KEY_LANGUAGE, localization.defaultLanguage()).apply()
        }
        Locale.setDefault(Locale(language()))
    }

    /**
     * Falls back to the default when the key is absent, as before init.
     */
    fun language(): String = preferences.getString(KEY_LANGUAGE, null) ?: localization.defaultLanguage()

    @Suppress("DEPRECATION")
    fun applyLocale(context: Context) {
        val resources = context.resources
        val configuration = resources.configuration
        // Changes the given context's own Resources configuration in place, through the deprecated
        // updateConfiguration.
        configuration.setLocale(Locale(language()))
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    companion object {
        const val PREFERENCES = "locale"
        const val KEY_LANGUAGE = "language"
    }
}
