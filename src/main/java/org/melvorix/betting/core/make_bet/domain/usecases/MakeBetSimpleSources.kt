package org.melvorix.betting.core.make_bet.domain.usecases

// The coupon make-bet sheet's sources that MakeBetSimpleViewModelFactory hands to MakeBetSimpleViewModel and that the
// view model calls no member of yet: each is the type alone, its members come with their callers.

/** The coupon make-bet sheet's BetUseCase; handed to its stake view model, which calls none of its members yet. */
class BetUseCase

/** The coupon make-bet sheet's BetInteractorUseCase; handed to its stake view model, which calls none of its members yet. */
class BetInteractorUseCase

/** The coupon make-bet sheet's CancelAutoBetUseCase; handed to its stake view model, which calls none of its members yet. */
class CancelAutoBetUseCase

/** The coupon make-bet sheet's BetSubmitUseCase; handed to its stake view model, which calls none of its members yet. */
class BetSubmitUseCase

/** The coupon make-bet sheet's BetValidationUseCase; handed to its stake view model, which calls none of its members yet. */
class BetValidationUseCase

/** The coupon make-bet sheet's DeleteOrderUseCase2; handed to its stake view model, which calls none of its members yet. */
class DeleteOrderUseCase2

/** The coupon make-bet sheet's BetRulesUseCase; handed to its stake view model, which calls none of its members yet. */
class BetRulesUseCase

/** The coupon make-bet sheet's BetLimitsUseCase; handed to its stake view model, which calls none of its members yet. */
class BetLimitsUseCase
