package Uh0

import android.content.SharedPreferences

/** The prophylaxis (maintenance) feature: the back end's last maintenance notice is kept in [preferences]. */
class CacheDependency(private val preferences: SharedPreferences) {
    /** The use case that removes the kept notice, so it is read anew (in the new language). */
    fun clearCacheUseCase(): () -> Unit = { preferences.edit().clear().apply() }
}
