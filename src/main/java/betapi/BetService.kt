package betapi

/** The coupon screen's BetService; handed to the coupon screen, which calls none of its members yet. */
class BetService
