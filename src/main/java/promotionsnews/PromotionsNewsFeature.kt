package promotionsnews

/** The app's promotions news feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class PromotionsNewsFeature
