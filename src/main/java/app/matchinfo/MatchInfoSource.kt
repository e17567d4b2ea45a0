/*
 * Exposes the ModelHolder's StateFlow unchanged, so collectors get its current, possibly null
 * MatchInfoModel and then later replacements.
 */
package app.matchinfo

import app.renbeno.contract.ModelHolder
import app.renbeno.model.MatchInfoModel
import kotlinx.coroutines.flow.StateFlow

class MatchInfoSource(
    private val matchInfoRepository: ModelHolder,
) {

    fun observeModel(): StateFlow<MatchInfoModel?> {
        return matchInfoRepository.getModelFlow()
    }

}
