package org.melvorix.balance.model

/**
 * One of the user's accounts: its [id], what it holds ([money]) and its currency, by id and by the
 * symbol shown next to amounts. [name] is the account's name in balance lists.
 */
data class BalanceModel(
    val id: Long,
    val money: Double,
    val currencyId: Long,
    val currencySymbol: String,
    val name: String,
)
