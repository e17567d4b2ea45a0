package couponanalytics

/** The coupon screen's CouponAnalytics; handed to the coupon screen, which calls none of its members yet. */
class CouponAnalytics
