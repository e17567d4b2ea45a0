package daybonus

/** The app's day bonus interactor, handed to MainViewModel, which calls none of its members yet. */
class DayBonusInteractor
