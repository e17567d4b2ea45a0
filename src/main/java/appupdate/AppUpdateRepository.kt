package appupdate

import android.content.SharedPreferences

/** Keeps the newest build of the app that the update server offers, for the update screen to read. */
class AppUpdateRepository(private val preferences: SharedPreferences) {
    /** A newer build: its version code, where to get it and whether the app must update. */
    data class Update(val versionCode: Int, val url: String, val force: Boolean)

    /** The build offered at the last check, or null when the app is up to date. */
    fun update(): Update? {
        val version = preferences.getInt(KEY_VERSION, 0).takeIf { it > 0 } ?: return null
        return Update(version, preferences.getString(KEY_URL, null).orEmpty(), preferences.getBoolean(KEY_FORCE, false))
    }

    /** Keeps [update] (null: the app is up to date). */
    fun save(update: Update?) {
        preferences.edit().apply {
            if (update == null) clear() else putInt(KEY_VERSION, update.versionCode).putString(KEY_URL, update.url).putBoolean(KEY_FORCE, update.force)
        }.apply()
    }

    companion object {
        const val PREFERENCES = "app_update"
        private const val KEY_VERSION = "version"
        private const val KEY_URL = "url"
        private const val KEY_FORCE = "force"
    }
}
