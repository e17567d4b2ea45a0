package alert

/** Tells the user that a bet was placed; the insights graph hands it on. */
class SuccessBetAlertManager
