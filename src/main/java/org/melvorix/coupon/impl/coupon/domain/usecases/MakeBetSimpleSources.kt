package org.melvorix.coupon.impl.coupon.domain.usecases

// The coupon make-bet sheet's sources that MakeBetSimpleViewModelFactory hands to MakeBetSimpleViewModel and that the
// view model calls no member of yet: each is the type alone, its members come with their callers.

/** The coupon make-bet sheet's GetLimitsScenario; handed to its stake view model, which calls none of its members yet. */
class GetLimitsScenario

/** The coupon make-bet sheet's GetBetParamsUseCase; handed to its stake view model, which calls none of its members yet. */
class GetBetParamsUseCase

/** The coupon make-bet sheet's CouponEventsUseCase; handed to its stake view model, which calls none of its members yet. */
class CouponEventsUseCase

/** The coupon make-bet sheet's CouponLimitsUseCase; handed to its stake view model, which calls none of its members yet. */
class CouponLimitsUseCase

/** The coupon make-bet sheet's CoefUseCase; handed to its stake view model, which calls none of its members yet. */
class CoefUseCase

/** The coupon make-bet sheet's BetTypeUseCase; handed to its stake view model, which calls none of its members yet. */
class BetTypeUseCase

/** The coupon make-bet sheet's MaxBetUseCase; handed to its stake view model, which calls none of its members yet. */
class MaxBetUseCase

/** The coupon make-bet sheet's SystemBetUseCase; handed to its stake view model, which calls none of its members yet. */
class SystemBetUseCase

/** The coupon make-bet sheet's CouponModeUseCase; handed to its stake view model, which calls none of its members yet. */
class CouponModeUseCase

/** The coupon make-bet sheet's GetBlockMaxBetUseCase; handed to its stake view model, which calls none of its members yet. */
class GetBlockMaxBetUseCase

/** The coupon make-bet sheet's StakeUseCase; handed to its stake view model, which calls none of its members yet. */
class StakeUseCase

/** The coupon make-bet sheet's StakeLimitUseCase; handed to its stake view model, which calls none of its members yet. */
class StakeLimitUseCase

/** The coupon make-bet sheet's EventUseCase; handed to its stake view model, which calls none of its members yet. */
class EventUseCase

/** The coupon make-bet sheet's BetCountUseCase; handed to its stake view model, which calls none of its members yet. */
class BetCountUseCase

/** The coupon make-bet sheet's CouponEventsFlowUseCase; handed to its stake view model, which calls none of its members yet. */
class CouponEventsFlowUseCase

/** The coupon make-bet sheet's CouponSettingsUseCase; handed to its stake view model, which calls none of its members yet. */
class CouponSettingsUseCase

/** The coupon make-bet sheet's CouponBetUseCase; handed to its stake view model, which calls none of its members yet. */
class CouponBetUseCase

/** The coupon make-bet sheet's CouponLoaderUseCase; handed to its stake view model, which calls none of its members yet. */
class CouponLoaderUseCase
