package coef

import java.math.BigDecimal
import java.math.RoundingMode

/** The coefficients of bets as the user sees them. */
class BetInteractor {

    /** [coef] rounded to three decimals without trailing zeros, at least two decimals (1.5 -> "1.50"). */
    fun formatCoef(coef: Double): String {
        val rounded = BigDecimal.valueOf(coef).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros()
        return if (rounded.scale() < 2) rounded.setScale(2).toPlainString() else rounded.toPlainString()
    }
}
