package promotions

/** The app's promo feed interactor, handed to MainViewModel, which calls none of its members yet. */
class PromoFeedInteractor
