package balance

/** The coupon make-bet sheet's EventFormatter; handed to its stake view model, which calls none of its members yet. */
class EventFormatter
