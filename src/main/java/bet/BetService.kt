package bet

/** The bet service handed to the phone-code screen; the screen places no bets through it. */
class BetService
