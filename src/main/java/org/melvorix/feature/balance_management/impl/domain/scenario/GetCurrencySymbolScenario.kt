package org.melvorix.feature.balance_management.impl.domain.scenario

import java.util.Currency
import java.util.Locale

/** The symbol shown for the currency [code] in the user's locale; the code itself when unknown. */
class GetCurrencySymbolScenario(private val locale: () -> Locale = { Locale.getDefault() }) {
    operator fun invoke(code: String): String =
        runCatching { Currency.getInstance(code).getSymbol(locale()) }.getOrDefault(code)
}
