package coupongenerator

/** The coupon screen's CouponGeneratorFeature; handed to the coupon screen, which calls none of its members yet. */
class CouponGeneratorFeature
