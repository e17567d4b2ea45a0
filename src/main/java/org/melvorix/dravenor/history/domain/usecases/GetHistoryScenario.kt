package org.melvorix.dravenor.history.domain.usecases

import historyfilter.BetHistoryFilterRepository
import historyfilter.TimeFilterRepository
import historyrepository.BetHistoryRepository
import historyrepository.HistoryBet
import org.melvorix.dravenor.domain.model.DraveNorTypeModel

/**
 * The bets of a history type that the filters let through: the checked statuses (under the sale
 * switches) and the time range, if one is set. With every status unchecked nothing shows. What is
 * read, from the balance [balanceId] (any when 0), is kept in the history repository under that balance and the type.
 */
class GetHistoryScenario(
    private val filterRepository: BetHistoryFilterRepository,
    private val timeFilterRepository: TimeFilterRepository,
    private val betHistoryRepository: BetHistoryRepository,
) {
    suspend operator fun invoke(
        type: DraveNorTypeModel,
        hasBetSellFull: Boolean,
        hasBetSellPart: Boolean,
        hasBetAutoSell: Boolean,
        balanceId: Long = 0L,
    ): List<HistoryBet> {
        val statuses = filterRepository.getFilterItems(type, hasBetSellFull, hasBetSellPart, hasBetAutoSell)
            .filter { it.checked }
            .map { it.state.name }
            .toSet()
        val range = timeFilterRepository.getTimeFilter()
        val bets = if (statuses.isEmpty()) emptyList() else betHistoryRepository.getBets(statuses, range?.first, range?.last, balanceId.takeIf { it != 0L })
        betHistoryRepository.keepBets(balanceId, type.ordinal, bets)
        return bets
    }
}
