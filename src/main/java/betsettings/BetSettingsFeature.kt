package betsettings

/** The coupon screen's BetSettingsFeature; handed to the coupon screen, which calls none of its members yet. */
class BetSettingsFeature
