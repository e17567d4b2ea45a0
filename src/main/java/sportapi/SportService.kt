package sportapi

/** The coupon screen's SportService; handed to the coupon screen, which calls none of its members yet. */
class SportService
