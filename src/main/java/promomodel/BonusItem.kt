package promomodel

import org.galtalin.aggregator.impl.promo.domain.models.StatusBonus

/** A free-spin offer of the user's account: [amount] spins on [gamesCount] games. */
data class BonusItem(val id: Int, val title: String, val amount: Double, val status: StatusBonus, val gamesCount: Int)
