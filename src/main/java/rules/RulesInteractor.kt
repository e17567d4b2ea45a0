package rules

/** The app's rules interactor, handed to MainViewModel, which calls none of its members yet. */
class RulesInteractor
