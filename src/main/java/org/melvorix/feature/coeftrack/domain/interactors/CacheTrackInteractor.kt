package org.melvorix.feature.coeftrack.domain.interactors

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The coefficients that the user tracks, kept in [preferences] (one entry an event). */
class CacheTrackInteractor(private val preferences: SharedPreferences) {

    /** The tracked events' keys, now and after each change. */
    fun trackedItemsFlow(): Flow<List<String>> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, _ -> trySend(prefs.all.keys.sorted()) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        trySend(preferences.all.keys.sorted())
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /** Stops tracking every event. */
    fun clear() {
        preferences.edit().clear().apply()
    }
}
