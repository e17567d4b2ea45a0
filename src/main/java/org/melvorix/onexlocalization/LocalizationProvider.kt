/*
 * Gives access to the partner's Localization and, through it, the default language.
 */
package org.melvorix.onexlocalization

interface LocalizationProvider {
    fun getLocalizationProvider(): Localization
}
