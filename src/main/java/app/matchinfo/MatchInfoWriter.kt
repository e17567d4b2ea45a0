/*
 * Implements MatchInfoConsumer by forwarding each model to ModelHolder.updateModel, returning
 * whatever that call returns.
 */
package app.matchinfo

import app.renbeno.contract.ModelHolder
import app.renbeno.model.MatchInfoModel

class MatchInfoWriter(
    private val matchInfoRepository: ModelHolder,
) : MatchInfoConsumer {

    override fun update(model: MatchInfoModel) = matchInfoRepository.updateModel(model)

}
