package settings

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/** The app's own settings: its package id and an id of this installation, made once and kept. */
class ApplicationSettingsDataSource(
    private val context: Context,
    private val preferences: SharedPreferences,
) {
    fun getAppId(): String = context.packageName

    /** The installation's id, sent with the push settings so the back end tells devices apart. */
    fun getAppGuid(): String = preferences.getString(KEY_APP_GUID, null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_APP_GUID, it).apply() }

    companion object {
        const val PREFERENCES = "application_settings"
        private const val KEY_APP_GUID = "app_guid"
    }
}
