package content

/** The app's banners interactor, handed to MainViewModel, which calls none of its members yet. */
class BannersInteractor
