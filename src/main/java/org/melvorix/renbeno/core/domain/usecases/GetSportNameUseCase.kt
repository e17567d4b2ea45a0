package org.melvorix.renbeno.core.domain.usecases

import kotlinx.coroutines.flow.Flow
import sport.SportRepository

/** The name of a sport, once the game screen's feed has named it. */
class GetSportNameUseCase(private val sportRepository: SportRepository) {
    operator fun invoke(sportId: Long): Flow<String> = sportRepository.sportName(sportId)
}
