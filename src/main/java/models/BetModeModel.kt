package models

/** A bet mode's state on the make-bet screen: the stake chosen, the coefficient it is placed at and whether the mode's page shows. */
data class BetModeModel(val sum: Double, val coef: Double, val show: Boolean)
