package org.melvorix.make_bet_settings.impl.data.currency.datasource.local

import android.content.SharedPreferences

/** Currency rates kept on the device, one entry a currency id. */
class CurrencySettingsLocalDataSource(private val preferences: SharedPreferences) {

    /** Keeps [rate] for the currency [id]. */
    fun putCurrencyRate(id: Long, rate: Double) {
        preferences.edit().putString(key(id), rate.toString()).apply()
    }

    /** The kept rate of the currency [id]; a currency with no kept rate has none to give. */
    fun getCurrencyRate(id: Long): Double =
        preferences.getString(key(id), null)?.toDouble() ?: throw NoSuchElementException("No rate for currency $id")

    private fun key(id: Long) = "currency_rate_$id"
}
