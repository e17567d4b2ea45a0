package wallet

/** The app's wallet interactor, handed to MainViewModel, which calls none of its members yet. */
class WalletInteractor
