package onlinecall

import android.content.SharedPreferences

/** The app's online call feature: the call language the user chose is kept in [preferences]. */
class OnlineCallFeature(private val preferences: SharedPreferences) {
    /** Forgets the chosen call language (on logout). */
    fun clearOnlineCallSelectedLanguageUseCase() = ClearOnlineCallSelectedLanguageUseCase(preferences)

    companion object {
        const val PREFERENCES = "online_call"
    }
}
