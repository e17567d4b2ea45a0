package taxmodels

/** An amount a tax line adds or takes. */
data class TaxValue(val value: Double)

/** The tax of a possible win with the hyper bonus on it: what is paid out ([resultAmount]) and its parts. */
data class CalculatedTaxModel(
    val resultAmount: Double,
    val hyperBonus: TaxValue,
    val vat: TaxValue,
    val payoutTax: TaxValue,
)

/** Whether the user's country taxes bets ([isTaxEnabled]) or only some of them ([isConditionalTax]). */
data class TaxStatusModel(val isTaxEnabled: Boolean, val isConditionalTax: Boolean)
