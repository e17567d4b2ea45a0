package usecase

import historyfilter.BetHistoryFilterRepository
import org.melvorix.dravenor.domain.model.AggregatorHistoryBetTypeModel

/** The bet types the casino history can be filtered by. */
class GetAggregatorFilterBetTypeModelUseCase(private val repository: BetHistoryFilterRepository) {
    operator fun invoke(): List<AggregatorHistoryBetTypeModel> = repository.getBetTypes()
}
