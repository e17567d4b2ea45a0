package couponrepositories

import android.content.SharedPreferences
import org.melvorix.coupon.impl.coupon.domain.models.CoefViewTypeModel

/** The user's coefficient settings for bets, kept in [preferences]: decimal until changed. */
class CouponBetRepository(private val preferences: SharedPreferences) {
    fun getCoefViewType(): CoefViewTypeModel =
        CoefViewTypeModel.entries.firstOrNull { it.id == preferences.getInt(KEY_COEF_VIEW, CoefViewTypeModel.DECIMAL.id) }
            ?: CoefViewTypeModel.DECIMAL

    fun setCoefViewType(type: CoefViewTypeModel) {
        preferences.edit().putInt(KEY_COEF_VIEW, type.id).apply()
    }

    private companion object {
        const val KEY_COEF_VIEW = "coef_view"
    }
}
