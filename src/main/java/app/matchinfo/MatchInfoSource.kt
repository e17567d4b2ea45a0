package app.matchinfo

import app.renbeno.contract.ModelHolder
import app.renbeno.model.MatchInfoModel
import kotlinx.coroutines.flow.e0_2

/**
 * Passes the holder's flow through unchanged, so collectors must handle null models.
 */
class MatchInfoSource(
    private val matchInfoRepository: ModelHolder,
) {

    fun observeModel(): e0_2<MatchInfoModel?> {
        return matchInfoRepository.getModelFlow()
    }

}
