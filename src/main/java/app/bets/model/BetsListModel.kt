/*
 * Holds bet lists grouped into nested per-event lists, tagged with one groupId.
 */
package app.bets.model

import org.melvorix.bet_constructor.impl.bets.domain.models.BetModel

data class BetsListModel(
    val events: List<List<BetModel>>,
    val groupId: Long
)
