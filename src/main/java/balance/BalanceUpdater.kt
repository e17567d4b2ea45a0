package balance

/** The app's balance updater, handed to MainViewModel, which calls none of its members yet. */
class BalanceUpdater
