package sportusecases

import org.melvorix.cyber.game.core.data.sport.CyberSportRepository
import sportmodels.SportSimpleModel

/** Sport [id] (a virtual discipline, no sub-sport) with its image, for championship [champId]'s block. */
class GetSportSimpleByIdUseCase(private val repository: CyberSportRepository) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(id: Long, champId: Long): SportSimpleModel = repository.getSport(id, 0L)
}
