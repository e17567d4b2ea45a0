package lastbalance

import android.content.SharedPreferences
import balance.BalanceFeatureImpl
import balance.GetLastBalanceUseCase
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import org.melvorix.balance.model.BalanceModel

/**
 * The balance last used, now and after each change of the balances' store ([preferences], the one
 * of [balances]); null while the user has none (or it can't be read).
 */
class GetLastBalanceStreamUseCase(private val balances: BalanceFeatureImpl, private val preferences: SharedPreferences) {
    operator fun invoke(): Flow<BalanceModel?> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(Unit) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        trySend(Unit)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.map { runCatching { GetLastBalanceUseCase(balances)().balance }.getOrNull() }
}
