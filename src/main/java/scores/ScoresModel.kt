package scores

/** A game's score as the coupon keeps it: the two sides' points and the period it is in. */
data class ScoresModel(val scoreOne: Int, val scoreTwo: Int, val period: String)
