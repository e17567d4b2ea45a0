package geoip

import android.content.SharedPreferences

/** Removes the cached geo-IP answer, kept in [preferences]. */
class ClearLocalGeoIpUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
