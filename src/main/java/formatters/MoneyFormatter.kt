package formatters

import com.melvorix.onexcore.utils.ValueType
import java.math.BigDecimal
import java.math.RoundingMode

/** Writes amounts of money for the screens, with the currency's symbol after the number. */
object MoneyFormatter {
    /** [value] as [type] says, rounded half up to cents. */
    fun format(value: Double, type: ValueType = ValueType.AMOUNT): String {
        val cents = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP)
        return when (type) {
            ValueType.AMOUNT -> cents.toPlainString()
            ValueType.LIMIT -> cents.stripTrailingZeros().toPlainString()
        }
    }

    /** [value] as [type] says, followed by [currencySymbol] when there is one. */
    fun format(value: Double, currencySymbol: String, type: ValueType): String =
        listOf(format(value, type), currencySymbol).filter { it.isNotEmpty() }.joinToString(" ")

    /** [value] as an amount without a currency, e.g. a coefficient. */
    fun formatDefault(value: Double): String = format(value, ValueType.AMOUNT)

    /** [value] without trailing zeros and without a currency, e.g. a possible win sent on. */
    fun formatPlain(value: Double): String = format(value, ValueType.LIMIT)

    /** [value] as an amount followed by [currencySymbol]. */
    fun formatWithCurrency(value: Double, currencySymbol: String): String = format(value, currencySymbol, ValueType.AMOUNT)
}
