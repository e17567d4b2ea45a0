package org.melvorix.betting.core.tax.domain.usecase

import android.content.SharedPreferences

/** Removes the user's saved tax status, kept in [preferences]. */
class ClearTaxStatusModelUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
