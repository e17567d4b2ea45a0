package org.melvorix.betting.core.tax.domain.usecase

import android.content.SharedPreferences

/** Sets whether the app may ask the back end for the user's taxes, kept in [preferences]. */
class SetAllowedRequestTaxesUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(allowed: Boolean) {
        preferences.edit().putBoolean(KEY_ALLOWED, allowed).apply()
    }

    companion object {
        const val KEY_ALLOWED = "request_taxes_allowed"
    }
}
