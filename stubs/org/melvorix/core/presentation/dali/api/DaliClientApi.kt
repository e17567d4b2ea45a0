/*
 * Stand-in for the Dali client, an outside service that can't be had here: it only keeps the
 * localised context that it is initialised with.
 */
package org.melvorix.core.presentation.dali.api

import org.melvorix.onexlocalization.LocalizationImpl

class DaliClientApi {
    var localization: LocalizationImpl? = null
        private set

    fun initialize(localization: LocalizationImpl) {
        this.localization = localization
    }
}
