package org.melvorix.balance.model

/** When balances are read anew: [NOW], at once from the back end. */
enum class BalanceRefreshType { NOW }
