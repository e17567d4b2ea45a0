package bonus

/** The app's bonus interactor, handed to MainViewModel, which calls none of its members yet. */
class BonusInteractor
