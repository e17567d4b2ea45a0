package org.melvorix.balance.model

/**
 * One of the user's accounts: its [id], what it holds ([money]) and its currency, by id and by the
 * symbol shown next to amounts. [name] is the account's name in balance lists; [typeAccount] its kind
 * (null when the back end gives none: a primary account).
 */
data class BalanceModel(
    val id: Long,
    val money: Double,
    val currencyId: Long,
    val currencySymbol: String,
    val name: String,
    val typeAccount: TypeAccount? = null,
)
