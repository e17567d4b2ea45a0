package org.melvorix.betting.core.make_bet.domain.usecases

import android.content.SharedPreferences
import currency.BalanceCurrency

/** Whether the user has a default stake set (the bet settings' toggle, kept in [preferences]). */
class HasDefaultBetSumEnabledUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): Boolean = preferences.getBoolean(KEY_DEFAULT_SUM_ENABLED, false)

    companion object {
        const val KEY_DEFAULT_SUM_ENABLED = "default_bet_sum_enabled"
    }
}

/** The default stake the user set in a currency (0.0: none). */
class GetDefaultBetSumUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(currency: BalanceCurrency): Double = preferences.getFloat(KEY_DEFAULT_SUM + currency.id, 0f).toDouble()

    companion object {
        const val KEY_DEFAULT_SUM = "default_bet_sum_"
    }
}

/** The three quick-bet stakes of an account. */
data class QuickBetSettingsModel(val first: Double, val second: Double, val third: Double)

/** Whether the make-bet screens show the quick-bet buttons (the bet settings' toggle, on while the user turns it off). */
class GetToggleQuickBetsEnabledUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): Boolean = preferences.getBoolean(KEY_QUICK_BETS_ENABLED, true)

    companion object {
        const val KEY_QUICK_BETS_ENABLED = "quick_bets_enabled"
    }
}

/** The quick-bet stakes of the account [balanceId]: those the user set for it, else the settings' defaults. */
class GetQuickBetSettingsByBalanceIdScenario(private val preferences: SharedPreferences) {
    operator fun invoke(balanceId: Long): QuickBetSettingsModel {
        val stored = preferences.getString(KEY_QUICK_BETS + balanceId, null)?.split(';')?.mapNotNull { it.toDoubleOrNull() }
        return if (stored != null && stored.size == DEFAULTS.size) {
            QuickBetSettingsModel(stored[0], stored[1], stored[2])
        } else {
            QuickBetSettingsModel(DEFAULTS[0], DEFAULTS[1], DEFAULTS[2])
        }
    }

    companion object {
        /** The account's stakes, kept as "first;second;third". */
        const val KEY_QUICK_BETS = "quick_bets_"
        private val DEFAULTS = listOf(5.0, 10.0, 50.0)
    }
}
