package coupon

/** The app's coupon interactor, handed to MainViewModel, which calls none of its members yet. */
class CouponInteractor
