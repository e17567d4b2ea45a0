package coupon

/** A step of the coupon's set-coupon scenario; handed to it, which calls none of its members. */
class SeventhUseCase
