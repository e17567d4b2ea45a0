package teams

/** The app's teams interactor, handed to MainViewModel, which calls none of its members yet. */
class TeamsInteractor
