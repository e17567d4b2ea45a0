/*
 * Reads the user's language from LocaleInteractor, as LanguageRepository does.
 */
package org.melvorix.onexlocalization

class LanguageUseCase(private val localeInteractor: LocaleInteractor) {
    fun getLanguage(): String = localeInteractor.language()
}
