package bet

// The coupon make-bet sheet's sources that MakeBetSimpleViewModelFactory hands to MakeBetSimpleViewModel and that the
// view model calls no member of yet: each is the type alone, its members come with their callers.

/** The coupon make-bet sheet's BetOptionsUseCase; handed to its stake view model, which calls none of its members yet. */
class BetOptionsUseCase

/** The coupon make-bet sheet's EventStateUseCase; handed to its stake view model, which calls none of its members yet. */
class EventStateUseCase

/** The coupon make-bet sheet's GameStateUseCase; handed to its stake view model, which calls none of its members yet. */
class GameStateUseCase
