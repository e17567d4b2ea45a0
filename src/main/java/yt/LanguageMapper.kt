package yt

import tt.LanguageModel
import zt.Language

/** Makes a list entry of a language, marked when it is the current language [currentIso]. */
object LanguageMapper {
    fun map(language: LanguageModel, currentIso: String): Language =
        Language(language.id, language.code, language.name, language.title, language.code.equals(currentIso, ignoreCase = true))
}
