package settings

import android.content.SharedPreferences
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel

/** The coupon's settings kept in [preferences]: the type the user last chose for the coupon. */
class CouponSettings(private val preferences: SharedPreferences) {
    fun getLastCouponType(): CouponTypeModel? =
        CouponTypeModel.entries.firstOrNull { it.name == preferences.getString(KEY_LAST_TYPE, null) }

    fun setLastCouponType(type: CouponTypeModel) {
        preferences.edit().putString(KEY_LAST_TYPE, type.name).apply()
    }

    private companion object {
        const val KEY_LAST_TYPE = "last_coupon_type"
    }
}
