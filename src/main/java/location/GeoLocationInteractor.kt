package location

/** The app's geo location interactor, handed to MainViewModel, which calls none of its members yet. */
class GeoLocationInteractor
