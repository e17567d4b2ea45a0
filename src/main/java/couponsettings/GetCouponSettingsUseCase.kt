package couponsettings

/** The coupon screen's GetCouponSettingsUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetCouponSettingsUseCase
