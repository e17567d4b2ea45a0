package quickbet

/** The coupon screen's QuickBetFeature; handed to the coupon screen, which calls none of its members yet. */
class QuickBetFeature
