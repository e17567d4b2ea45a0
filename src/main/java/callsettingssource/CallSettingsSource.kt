/*
 * Keeps the two call switches in SharedPreferences under fixed keys, reading them into
 * CallSettings and writing them back.
 */
package callsettingssource

import android.content.SharedPreferences
import callsettings.CallSettings

/** Reads and saves the user's call settings in the app's preferences. */
class CallSettingsSource(private val preferences: SharedPreferences) {
    /**
     * Both switches read false until they are first saved.
     */
    fun read(): CallSettings =
        CallSettings(preferences.getBoolean(KEY_SPEAKER, false), preferences.getBoolean(KEY_MUTED, false))

    fun save(settings: CallSettings) {
        // apply writes to disk later, but a read made right after already sees the new values.
        preferences.edit().putBoolean(KEY_SPEAKER, settings.speakerOn).putBoolean(KEY_MUTED, settings.muted).apply()
    }

    private companion object {
        const val KEY_SPEAKER = "call_speaker_on"
        const val KEY_MUTED = "call_muted"
    }
}
