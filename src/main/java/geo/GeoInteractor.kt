package geo

/** The app's geo interactor, handed to MainViewModel, which calls none of its members yet. */
class GeoInteractor
