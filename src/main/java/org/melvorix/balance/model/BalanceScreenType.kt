package org.melvorix.balance.model

/**
 * The screens that keep a balance of their own: each may show and bet from another account than
 * the user's primary one, so the chosen balance is kept per screen.
 */
enum class BalanceScreenType {
    /** The bet slip of a single bet. */
    MAKE_BET,

    /** Bet history, where orders and auto bets are cancelled or deleted. */
    HISTORY,

    /** The bet constructor. */
    BET_CONSTRUCTOR,

    /** The casino (aggregator) screens and their daily tasks. */
    AGGREGATOR,

    /** A balance chosen for one flow only, such as the toto jackpot history. */
    TEMPORARY,
}
