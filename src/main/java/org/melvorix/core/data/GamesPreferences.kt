package org.melvorix.core.data

import android.content.SharedPreferences
import org.melvorix.core.domain.AutoSpinAmount

/**
 * The in-house games' state kept across restarts: the balances' amounts, differences and local
 * balances by balance id, the auto-spin amount and the fast mode. A game is being played while
 * any balance of it is kept; starting a game clears them.
 */
class GamesPreferences(private val preferences: SharedPreferences) {
    fun saveBalanceAmount(balanceId: Long, amount: Double) = putDouble(BALANCE_AMOUNT + balanceId, amount)

    fun getBalanceAmount(balanceId: Long): Double = getDouble(BALANCE_AMOUNT + balanceId)

    fun saveBalanceDiff(balanceId: Long, amount: Double) = putDouble(BALANCE_DIFF + balanceId, amount)

    fun getBalanceDiff(balanceId: Long): Double = getDouble(BALANCE_DIFF + balanceId)

    fun saveLocalBalance(balanceId: Long, amount: Double) = putDouble(LOCAL_BALANCE + balanceId, amount)

    fun getLocalBalance(balanceId: Long): Double = getDouble(LOCAL_BALANCE + balanceId)

    fun saveAutoSpinAmount(amount: AutoSpinAmount) = preferences.edit().putString(AUTO_SPIN_AMOUNT, amount.name).apply()

    /** The auto-spin amount saved; 5 spins when none is. */
    fun getAutoSpinAmount(): AutoSpinAmount =
        preferences.getString(AUTO_SPIN_AMOUNT, null)?.let { saved -> AutoSpinAmount.entries.firstOrNull { it.name == saved } }
            ?: AutoSpinAmount.AUTOSPIN_5

    fun setFastMode(value: Boolean) = preferences.edit().putBoolean(FAST_MODE, value).apply()

    /** Whether a game is being played: a balance of it is kept. */
    fun isPlaying(): Boolean = preferences.all.keys.any { it.startsWith(BALANCE_AMOUNT) || it.startsWith(BALANCE_DIFF) || it.startsWith(LOCAL_BALANCE) }

    /** Forgets the balances kept for the game played before. */
    fun clear() {
        val editor = preferences.edit()
        preferences.all.keys.filter { it.startsWith(BALANCE_AMOUNT) || it.startsWith(BALANCE_DIFF) || it.startsWith(LOCAL_BALANCE) }.forEach(editor::remove)
        editor.apply()
    }

    private fun putDouble(key: String, value: Double) = preferences.edit().putLong(key, value.toRawBits()).apply()

    private fun getDouble(key: String): Double = Double.fromBits(preferences.getLong(key, 0.0.toRawBits()))

    companion object {
        const val PREFERENCES = "games_preferences"
        private const val BALANCE_AMOUNT = "balance_amount_"
        private const val BALANCE_DIFF = "balance_diff_"
        private const val LOCAL_BALANCE = "local_balance_"
        private const val AUTO_SPIN_AMOUNT = "auto_spin_amount"
        private const val FAST_MODE = "fast_mode"
    }
}
