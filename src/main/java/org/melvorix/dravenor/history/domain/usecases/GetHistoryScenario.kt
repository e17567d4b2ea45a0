package org.melvorix.dravenor.history.domain.usecases

import historyfilter.BetHistoryFilterRepository
import historyfilter.TimeFilterRepository
import historyrepository.BetHistoryRepository
import historyrepository.HistoryBet
import org.melvorix.dravenor.domain.model.DraveNorTypeModel

/**
 * The bets of a history type that the filters let through: the checked statuses (under the sale
 * switches) and the time range, if one is set. With every status unchecked nothing shows.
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
    ): List<HistoryBet> {
        val statuses = filterRepository.getFilterItems(type, hasBetSellFull, hasBetSellPart, hasBetAutoSell)
            .filter { it.checked }
            .map { it.state.name }
            .toSet()
        if (statuses.isEmpty()) return emptyList()
        val range = timeFilterRepository.getTimeFilter()
        return betHistoryRepository.getBets(statuses, range?.first, range?.last)
    }
}
