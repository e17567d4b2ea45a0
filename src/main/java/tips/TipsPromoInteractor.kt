package tips

/** The app's tips promo interactor, handed to MainViewModel, which calls none of its members yet. */
class TipsPromoInteractor
