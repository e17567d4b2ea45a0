package currency

/** The coupon make-bet sheet's CurrencyProvider; handed to its stake view model, which calls none of its members yet. */
class CurrencyProvider
