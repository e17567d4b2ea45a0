/*
 * Hands callers the history filter just as the repository keeps it, without mapping or defaults of
 * its own.
 */
package usecase

import aggregator.AggregatorFilterParams
import historyfilter.BetHistoryFilterRepository

/** The casino history's stored filter. */
class GetAggregatorFilterUseCase(private val repository: BetHistoryFilterRepository) {
    /**
     * A plain call, unlike the suspending save in SetAggregatorFilterModelUseCase.
     */
    operator fun invoke(): AggregatorFilterParams = repository.getFilter()
}
