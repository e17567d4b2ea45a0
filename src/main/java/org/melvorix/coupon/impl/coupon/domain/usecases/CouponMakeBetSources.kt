package org.melvorix.coupon.impl.coupon.domain.usecases

/** The coupon make-bet sheet's SubscriptionUseCase; handed to the sheet, which calls none of its members yet. */
class SubscriptionUseCase

/** The coupon make-bet sheet's BetSettingsUseCase; handed to the sheet, which calls none of its members yet. */
class BetSettingsUseCase

/** The coupon make-bet sheet's BetResultUseCase; handed to the sheet, which calls none of its members yet. */
class BetResultUseCase

/** The coupon promo sheet's PromoCouponUseCase; handed to the sheet, which calls none of its members yet. */
class PromoCouponUseCase

/** The coupon promo sheet's PromoBetSettingsUseCase; handed to the sheet, which calls none of its members yet. */
class PromoBetSettingsUseCase

/** The coupon promo sheet's PromoCouponRepository; handed to the sheet, which calls none of its members yet. */
class PromoCouponRepository

/** The coupon promo sheet's PromoErrorHandler; handed to the sheet, which calls none of its members yet. */
class PromoErrorHandler

/** The coupon promo sheet's PromoNotificationsUseCase; handed to the sheet, which calls none of its members yet. */
class PromoNotificationsUseCase

/** The coupon promo sheet's PromoCouponStateUseCase; handed to the sheet, which calls none of its members yet. */
class PromoCouponStateUseCase
