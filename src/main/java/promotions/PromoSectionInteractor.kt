package promotions

/** The app's promo section interactor, handed to MainViewModel, which calls none of its members yet. */
class PromoSectionInteractor
