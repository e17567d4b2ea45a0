package money

import java.math.BigDecimal
import java.math.RoundingMode

/** [sum] times [coef] in cents, rounded down, as a payout is: 10 at 1.85 gives 18.5. */
fun multiplyMoney(sum: Double, coef: Double): Double =
    BigDecimal(sum.toString()).multiply(BigDecimal(coef.toString())).setScale(2, RoundingMode.DOWN).toDouble()
