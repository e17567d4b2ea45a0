package org.melvorix.onexlocalization

import android.content.Context
import android.content.ContextWrapper

/**
 * The application context, with the partner's localisation.
 */
class LocalizationImpl(base: Context, localization: Localization) :
    ContextWrapper(base),
    Localization by localization
