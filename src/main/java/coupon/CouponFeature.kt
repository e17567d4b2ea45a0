package coupon

import android.content.SharedPreferences

/**
 * The coupon's settings; reminders of an unfinished coupon are on until the user turns them off.
 */
class CouponFeature(private val preferences: SharedPreferences) {
    fun isNotificationsEnabled(): () -> Boolean = { preferences.getBoolean(KEY_NOTIFICATIONS, true) }

    companion object {
        const val KEY_NOTIFICATIONS = "coupon_notifications"
    }
}
