package org.melvorix.coupon.impl.coupon.domain.usecases

/** The coupon make-bet sheet's SubscriptionUseCase; handed to the sheet, which calls none of its members yet. */
class SubscriptionUseCase

/** The coupon make-bet sheet's BetSettingsUseCase; handed to the sheet, which calls none of its members yet. */
class BetSettingsUseCase

/** The coupon make-bet sheet's BetResultUseCase; handed to the sheet, which calls none of its members yet. */
class BetResultUseCase
