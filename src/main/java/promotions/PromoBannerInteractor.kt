package promotions

/** The app's promo banner interactor, handed to MainViewModel, which calls none of its members yet. */
class PromoBannerInteractor
