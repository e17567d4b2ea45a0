package moneyui

/** An amount as shown: the formatted [money] and its [currencySymbol]. */
data class MoneyUiModel(val money: String, val currencySymbol: String)
