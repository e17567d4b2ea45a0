package coupon

import android.content.SharedPreferences
import org.melvorix.coupon.impl.di.CouponComponent

/**
 * The coupon's settings; reminders of an unfinished coupon are on until the user turns them off.
 * [component] is the coupon's graph, made on first use.
 */
class CouponFeature(private val preferences: SharedPreferences, createComponent: () -> CouponComponent) {
    val component: CouponComponent by lazy(createComponent)

    fun isNotificationsEnabled(): () -> Boolean = { preferences.getBoolean(KEY_NOTIFICATIONS, true) }

    companion object {
        const val KEY_NOTIFICATIONS = "coupon_notifications"
    }
}
