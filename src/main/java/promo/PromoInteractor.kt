package promo

/** The app's promo interactor, handed to MainViewModel, which calls none of its members yet. */
class PromoInteractor
