package coeftype

import coef.BetInteractor

/** The coefficient-type feature as the edit-event graph takes it: coefficients as the user reads them. */
interface CoefTypeFeature {
    fun betInteractor(): BetInteractor
}
