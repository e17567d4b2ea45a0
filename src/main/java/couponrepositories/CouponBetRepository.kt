package couponrepositories

import android.content.SharedPreferences
import coefficient.CoefficientRepository
import org.melvorix.coef_type.api.domain.models.EnCoefView
import org.melvorix.coupon.impl.coupon.domain.models.CoefCheckTypeModel
import org.melvorix.coupon.impl.coupon.domain.models.CoefViewTypeModel

/**
 * The user's coefficient settings for bets, kept in [preferences] (decimal view, every change
 * confirmed, until changed), the coefficient of the last bet placed with how it was shown, and
 * each game's coefficient in the coupon of [couponRepository].
 */
class CouponBetRepository(private val preferences: SharedPreferences, private val couponRepository: CouponEventRepository) : CoefficientRepository {
    @Volatile
    private var resultCoef = 0.0

    @Volatile
    private var resultCoefView = ""

    fun getCoefViewType(): CoefViewTypeModel =
        CoefViewTypeModel.entries.firstOrNull { it.id == preferences.getInt(KEY_COEF_VIEW, CoefViewTypeModel.DECIMAL.id) }
            ?: CoefViewTypeModel.DECIMAL

    /** [getCoefViewType] as the back end's coefficient view. */
    override fun getCoefficientView(): EnCoefView = when (getCoefViewType()) {
        CoefViewTypeModel.DECIMAL -> EnCoefView.DEC
        CoefViewTypeModel.ENGLISH -> EnCoefView.ENG
        CoefViewTypeModel.AMERICAN -> EnCoefView.AMERICAN
    }

    fun setCoefViewType(type: CoefViewTypeModel) {
        preferences.edit().putInt(KEY_COEF_VIEW, type.id).apply()
    }

    fun getCoefCheckType(): CoefCheckTypeModel =
        CoefCheckTypeModel.entries.firstOrNull { it.id == preferences.getInt(KEY_COEF_CHECK, CoefCheckTypeModel.CONFIRM_ANY_CHANGE.id) }
            ?: CoefCheckTypeModel.CONFIRM_ANY_CHANGE

    fun setCoefCheckType(type: CoefCheckTypeModel) {
        preferences.edit().putInt(KEY_COEF_CHECK, type.id).apply()
    }

    /** The coefficient the last bet was placed at; 0.0 before any. */
    fun getResultCoef(): Double = resultCoef

    fun updateResultCoef(coef: Double) {
        resultCoef = coef
    }

    /** The last bet's coefficient as shown to the user. */
    fun getResultCoefView(): String = resultCoefView

    fun updateCoefView(coefView: String) {
        resultCoefView = coefView
    }

    /** The coefficient of game [gameId]'s outcome as shown: as last priced, else as picked; "" when the coupon holds none. */
    fun getCoefByGameId(gameId: Long): String =
        couponRepository.getCoupon()?.events.orEmpty().firstOrNull { it.gameId == gameId }?.let { it.coefView.ifEmpty { it.coef.toString() } }
            ?: couponRepository.getEvents().firstOrNull { it.gameId == gameId }?.betCoefV.orEmpty()

    private companion object {
        const val KEY_COEF_VIEW = "coef_view"
        const val KEY_COEF_CHECK = "coef_check"
    }
}
