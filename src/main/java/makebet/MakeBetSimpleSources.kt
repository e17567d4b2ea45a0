package makebet

// The coupon make-bet sheet's sources that MakeBetSimpleViewModelFactory hands to MakeBetSimpleViewModel and that the
// view model calls no member of yet: each is the type alone, its members come with their callers.

/** The coupon make-bet sheet's EventsRepository; handed to its stake view model, which calls none of its members yet. */
class EventsRepository

/** The coupon make-bet sheet's MakeBetStateProvider; handed to its stake view model, which calls none of its members yet. */
class MakeBetStateProvider

/** The coupon make-bet sheet's NavigationRouter; handed to its stake view model, which calls none of its members yet. */
class NavigationRouter
