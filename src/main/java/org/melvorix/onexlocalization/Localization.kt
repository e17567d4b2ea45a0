package org.melvorix.onexlocalization

/**
 * A partner's localisation: the language that a user has before choosing one.
 */
interface Localization {
    fun defaultLanguage(): String
}
