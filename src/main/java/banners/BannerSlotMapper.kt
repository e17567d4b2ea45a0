package banners

import android.content.SharedPreferences

/** Removes the cached banners, kept in [preferences]. */
class BannerSlotMapper(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
