package org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase

import org.melvorix.cyber.game.core.data.sport.CyberSportRepository
import sportmodels.SportSimpleModel

/** The sports of a virtual-games category's disciplines [sportIds], in that order; one failed load fails them all. */
class GetSportsModelByVirtualGameCategorySportsUseCase(private val repository: CyberSportRepository) {
    suspend operator fun invoke(sportIds: List<Long>): List<SportSimpleModel> = sportIds.map { repository.getSport(it, 0L) }
}
