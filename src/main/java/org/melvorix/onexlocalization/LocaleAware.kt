package org.melvorix.onexlocalization

import android.content.Context

/**
 * Applies the chosen language to a context.
 */
interface LocaleAware {
    fun updateLocale(context: Context)
}
