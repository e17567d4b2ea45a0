package usecase

import aggregator.AggregatorFilterParams
import historyfilter.BetHistoryFilterRepository

/** Stores [invoke]'s filter as the casino history's filter. */
class SetAggregatorFilterModelUseCase(private val repository: BetHistoryFilterRepository) {
    suspend operator fun invoke(params: AggregatorFilterParams) = repository.saveFilter(params)
}
