package settings

import android.content.SharedPreferences
import java.util.UUID

/** Settings of this installation of the app; [appId] is the app's package name. */
class ApplicationSettingsDataSource(private val preferences: SharedPreferences, private val appId: String) {
    /** The id of this installation: made on first use and kept. */
    fun getAppGuid(): String = preferences.getString(KEY_APP_GUID, null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_APP_GUID, it).apply() }

    /** The id the back end knows this app by: the app's package name. */
    fun getAppId(): String = appId

    private companion object {
        const val KEY_APP_GUID = "app_guid"
    }
}
