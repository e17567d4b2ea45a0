package bets

/** The bet service handed to the phone change screen; it places no bets through it. */
class BetService
