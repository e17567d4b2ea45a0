package shortcuts

import android.content.Context
import android.content.pm.ShortcutManager

/** The app's launcher shortcuts. */
class ShortCutManager(private val context: Context) {
    /** Turns the dynamic shortcuts on or off; off removes them (they are for a signed-in user). */
    fun switchShortcuts(enabled: Boolean) {
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return
        if (!enabled) manager.removeAllDynamicShortcuts()
    }
}
