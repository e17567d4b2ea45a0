package userinfo

/** The app's save some info use case, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class SaveSomeInfoUseCase
