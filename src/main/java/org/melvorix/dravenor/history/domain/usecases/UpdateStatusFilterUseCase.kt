/*
 * Passes the filter items for one type to the bet history filter repository's update. The call
 * suspends, so it must run inside a coroutine.
 */
package org.melvorix.dravenor.history.domain.usecases

import historyfilter.BetHistoryFilterRepository
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.melvorix.dravenor_champ.history.domain.model.DraveNorFilterItemModel

class UpdateStatusFilterUseCase(private val statusFilterRepository: BetHistoryFilterRepository) {

    suspend operator fun invoke(
        type: DraveNorTypeModel,
        items: List<DraveNorFilterItemModel>
    ) {
        statusFilterRepository.updateFilterItems(type, items)
    }
}
