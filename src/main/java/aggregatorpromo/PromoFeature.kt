package aggregatorpromo

/** The casino's promo: the user's bonuses, free spins and active bonus. */
typealias PromoFeature = repositories.PromoRepository
