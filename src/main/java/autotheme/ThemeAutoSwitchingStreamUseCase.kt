/*
 * Turns system configuration changes into a flow of themes. The callback compares the theme before
 * and after each change and sends the old theme when the two differ. The callback is registered
 * when collection starts and unregistered when it ends.
 */
package autotheme

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import com.melvorix.onexcore.themes.Theme
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import themeusecase.GetThemeUseCase

/**
 * Emits, when the system's night mode changes, the theme that was in force before it.
 */
class ThemeAutoSwitchingStreamUseCase(
    private val context: Context,
    private val getThemeUseCase: GetThemeUseCase,
) {
    operator fun invoke(): Flow<Theme> = callbackFlow {
        // This is read once when collection starts, so the first change is compared against the
        // theme in force at that point.
        var previous = getThemeUseCase()
        val callbacks = object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                val current = getThemeUseCase()
                if (current != previous) {
                    // trySend drops the value instead of suspending when the channel is full. For
                    // example, a switch from theme A to theme B sends A, and B becomes the new
                    // previous.
                    trySend(previous)
                    previous = current
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onLowMemory() = Unit
        }
        context.registerComponentCallbacks(callbacks)
        // Keeps the flow open until the collector cancels, then removes the callbacks.
        awaitClose { context.unregisterComponentCallbacks(callbacks) }
    }
}
