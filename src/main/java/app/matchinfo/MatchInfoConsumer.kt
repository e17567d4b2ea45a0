/*
 * Declares one method, update, that receives a MatchInfoModel.
 */
package app.matchinfo

import app.renbeno.model.MatchInfoModel

interface MatchInfoConsumer {
    fun update(model: MatchInfoModel)
}
