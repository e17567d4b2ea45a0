package changelanguage

/** Keeps the language the user chose for the app. */
class ChangeLanguageRepository
