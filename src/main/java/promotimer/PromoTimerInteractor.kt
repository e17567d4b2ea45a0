package promotimer

/** The app's promo timer interactor, handed to MainViewModel, which calls none of its members yet. */
class PromoTimerInteractor
