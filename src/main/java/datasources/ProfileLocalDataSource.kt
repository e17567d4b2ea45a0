package datasources

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import models.Profile

/**
 * The cached profile, kept as JSON in [preferences] so that it outlives the process; [profileFlow]
 * emits it now and after each save or clear.
 */
class ProfileLocalDataSource(
    private val preferences: SharedPreferences,
    private val gson: Gson = Gson(),
) {
    private val state = MutableStateFlow(read())

    fun getProfile(): Profile? = state.value

    fun saveProfile(profile: Profile) {
        preferences.edit().putString(KEY_PROFILE, gson.toJson(profile)).apply()
        state.value = profile
    }

    fun clear() {
        preferences.edit().remove(KEY_PROFILE).apply()
        state.value = null
    }

    fun profileFlow(): Flow<Profile?> = state

    private fun read(): Profile? = preferences.getString(KEY_PROFILE, null)
        ?.let { runCatching { gson.fromJson(it, Profile::class.java) }.getOrNull() }

    companion object {
        const val PREFERENCES = "profile"
        private const val KEY_PROFILE = "profile"
    }
}
