package org.melvorix.onexlocalization

/** The user's language, as the app's locale keeps it. */
class LanguageRepository(private val localeInteractor: LocaleInteractor) {
    fun language(): String = localeInteractor.language()
}
