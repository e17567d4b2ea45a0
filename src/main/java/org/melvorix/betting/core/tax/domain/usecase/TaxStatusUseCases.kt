package org.melvorix.betting.core.tax.domain.usecase

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import taxmodels.TaxStatusModel

/** The user's tax status, kept in the tax feature's [preferences]: not taxed while none was saved. */
class GetTaxStatusModelUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): TaxStatusModel =
        TaxStatusModel(preferences.getBoolean(KEY_TAX_ENABLED, false), preferences.getBoolean(KEY_CONDITIONAL_TAX, false))

    companion object {
        const val KEY_TAX_ENABLED = "tax_enabled"
        const val KEY_CONDITIONAL_TAX = "conditional_tax"
    }
}

/** Whether the user's tax status has been saved, now and after each change of the tax [preferences]. */
class GetTaxStatusInitializedStreamUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): Flow<Boolean> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(Unit) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        trySend(Unit)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.map { preferences.contains(GetTaxStatusModelUseCase.KEY_TAX_ENABLED) }.distinctUntilChanged()
}

/** Whether the app may ask the back end for the user's taxes ([SetAllowedRequestTaxesUseCase] sets it). */
class IsTaxAllowedUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): Boolean = preferences.getBoolean(SetAllowedRequestTaxesUseCase.KEY_ALLOWED, true)
}
