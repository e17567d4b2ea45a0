package deposit

/** The app's deposit interactor, handed to MainViewModel, which calls none of its members yet. */
class DepositInteractor
