/*
 * Each collector gets its own listener and its own remembered theme, and the listener is removed
 * when collection ends; any key change in these settings fires it, so an emission can equal the
 * theme now in force.
 */
package themeswitch

import android.content.SharedPreferences
import com.melvorix.onexcore.themes.Theme
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import themeusecase.GetThemeUseCase

/**
 * Emits, at each change of the theme settings, the theme that was in force before it.
 */
class ThemeSwitchStreamUseCase(
    private val preferences: SharedPreferences,
    private val getThemeUseCase: GetThemeUseCase,
) {
    operator fun invoke(): Flow<Theme> = callbackFlow {
        var previous = getThemeUseCase()
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            trySend(previous)
            // Read after sending, so this change sends the old theme and the next change sends
            // this one.
            previous = getThemeUseCase()
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
