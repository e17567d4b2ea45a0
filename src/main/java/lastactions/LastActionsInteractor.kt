package lastactions

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** What the user viewed last (games and events), kept in [preferences] (one entry an item). */
class LastActionsInteractor(private val preferences: SharedPreferences) {

    /** The viewed items' keys, now and after each change. */
    fun getLastActionFlow(): Flow<List<String>> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, _ -> trySend(prefs.all.keys.sorted()) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        trySend(preferences.all.keys.sorted())
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /** Forgets what was viewed. */
    fun clear() {
        preferences.edit().clear().apply()
    }
}
