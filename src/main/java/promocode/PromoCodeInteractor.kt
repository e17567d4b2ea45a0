package promocode

/** The app's promo code interactor, handed to MainViewModel, which calls none of its members yet. */
class PromoCodeInteractor
