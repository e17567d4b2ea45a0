package couponscenario

import android.content.SharedPreferences
import couponrepositories.CouponEventRepository
import org.melvorix.betting.core.coupon.models.CouponEntryFeature
import org.melvorix.betting.core.zip.model.bet.BetInfo

/**
 * Replaces the coupon's events with [entries] that a feature chose as a whole, and notes which
 * feature ([CouponEntryFeature]) and group filled it.
 */
class SetCouponScenario(
    private val couponRepository: () -> CouponEventRepository,
    private val preferences: SharedPreferences,
) {
    operator fun invoke(entries: List<BetInfo>, feature: CouponEntryFeature, groupId: Long) {
        val coupon = couponRepository()
        coupon.getEvents().forEach { coupon.removeEvent(it.gameId) }
        entries.forEach(coupon::addEvent)
        preferences.edit().putString(KEY_FEATURE, feature.name).putLong(KEY_GROUP, groupId).apply()
    }

    companion object {
        const val PREFERENCES = "coupon_source"
        const val KEY_FEATURE = "feature"
        const val KEY_GROUP = "group"
    }
}
