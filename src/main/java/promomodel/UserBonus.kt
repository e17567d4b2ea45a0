package promomodel

import org.galtalin.aggregator.impl.promo.domain.models.StatusBonus

/** A casino bonus of the user's account: its [amount] and [status]. */
data class UserBonus(val id: Int, val title: String, val amount: Double, val status: BonusStatus, val gamesCount: Int)

/** The state of a bonus ([statusBonus]). */
data class BonusStatus(val statusBonus: StatusBonus)
