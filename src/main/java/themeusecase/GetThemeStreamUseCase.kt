/*
 * Sends the theme in force first and again after each settings change; distinctUntilChanged drops
 * changes that leave the theme as it was.
 */
package themeusecase

import android.content.SharedPreferences
import com.melvorix.onexcore.themes.Theme
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** The theme in force, now and after each change of the theme settings in [preferences]. */
class GetThemeStreamUseCase(private val getThemeUseCase: GetThemeUseCase, private val preferences: SharedPreferences) {
    operator fun invoke(): Flow<Theme> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(getThemeUseCase()) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // The listener is registered first, so no change falls between the first read and the
        // listening.
        trySend(getThemeUseCase())
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()
}
