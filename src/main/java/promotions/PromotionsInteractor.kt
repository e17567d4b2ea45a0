package promotions

/** The app's promotions interactor, handed to MainViewModel, which calls none of its members yet. */
class PromotionsInteractor
