package promo

/** The app's promo feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class PromoFeature
