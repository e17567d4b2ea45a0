package zt

/** What the language reload dialog shows: nothing yet, or the user's choice to restart later. */
sealed interface LanguageState {
    data object Default : LanguageState
    data object ReloadLater : LanguageState
}
