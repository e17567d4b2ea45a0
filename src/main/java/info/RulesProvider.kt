package info

/** The app's rules provider, handed to MainViewModel, which calls none of its members yet. */
class RulesProvider
