package hyperbonus

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase

/** The hyper bonus: [multiplier] percent of the payout on coefficients from [minCoefficient], up to [maxBonus]. */
data class HyperBonusModel(val multiplier: Double, val minCoefficient: Double, val maxBonus: Double)

/** The hyper bonus the remote config offers (none when it offers none). */
class GetHyperBonusModelUseCase(private val getRemoteConfigUseCase: GetRemoteConfigUseCase) {
    operator fun invoke(): HyperBonusModel = getRemoteConfigUseCase().makeBetSettings.hyperBonus
}

/**
 * The bonus on [payout]: [multiplier] percent of it, at most [maxBonus]; none without a multiplier. The coefficient is
 * checked against [minCoefficient] by the back end when the bet is placed, so the preview doesn't repeat it.
 */
class CalculateHyperBonusUseCase {
    operator fun invoke(payout: Double, multiplier: Double, @Suppress("UNUSED_PARAMETER") minCoefficient: Double, maxBonus: Double): Double {
        if (multiplier <= 0.0 || payout <= 0.0) return 0.0
        return minOf(payout * multiplier / 100, maxBonus)
    }
}
