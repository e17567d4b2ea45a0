package currency

import balance.BalanceFeatureImpl

/** A currency of the user's accounts: its [id] and [symbol]. */
data class BalanceCurrency(val id: Long, val symbol: String)

/** The currency [id] as the user's accounts in it name it. */
class GetCurrencyByIdUseCase(private val balances: BalanceFeatureImpl) {
    suspend operator fun invoke(id: Long): BalanceCurrency {
        val balance = balances.getBalances().firstOrNull { it.currencyId == id } ?: throw IllegalArgumentException("No account in currency $id")
        return BalanceCurrency(id, balance.currencySymbol)
    }
}
