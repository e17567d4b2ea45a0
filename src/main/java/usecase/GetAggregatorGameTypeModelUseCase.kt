package usecase

import historyfilter.BetHistoryFilterRepository
import org.melvorix.dravenor.domain.model.AggregatorHistoryGameTypeModel

/** The game types the casino history can be filtered by. */
class GetAggregatorGameTypeModelUseCase(private val repository: BetHistoryFilterRepository) {
    operator fun invoke(): List<AggregatorHistoryGameTypeModel> = repository.getGameTypes()
}
