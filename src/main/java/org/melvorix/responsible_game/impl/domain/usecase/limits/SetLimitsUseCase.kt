package org.melvorix.responsible_game.impl.domain.usecase.limits

import org.melvorix.responsible_game.impl.data.LimitsRepository
import org.melvorix.responsible_game.impl.domain.models.LimitModel
import org.melvorix.responsible_game.impl.domain.models.LimitTypeEnum

/** Sets a limit of the account; gives the limits in force afterwards, empty when none took. */
class SetLimitsUseCase(private val repository: LimitsRepository) {
    suspend operator fun invoke(limitId: Int, limitType: LimitTypeEnum): List<LimitModel> =
        repository.setLimit(limitId, limitType)
}
