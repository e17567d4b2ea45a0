package org.melvorix.remoteconfig.domain.usecases

import android.content.SharedPreferences
import org.melvorix.onexlocalization.LocaleInteractor

/** The ISO code of the app's current language. */
class GetCurrentCodeIsoUseCase(private val localeInteractor: LocaleInteractor) {
    operator fun invoke(): String = localeInteractor.language()
}

/** Makes [code] the app's language; it is applied from the next start. [preferences] are [LocaleInteractor]'s. */
class SaveIsoCodeUseCase(private val preferences: SharedPreferences) {
    fun save(code: String) {
        preferences.edit().putString(LocaleInteractor.KEY_LANGUAGE, code).apply()
    }
}
