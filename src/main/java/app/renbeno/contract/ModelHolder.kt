/*
 * Holds a match info model, exposing it as a read-only state flow and accepting replacement
 * models.
 */
package app.renbeno.contract

import kotlinx.coroutines.flow.StateFlow
import app.renbeno.model.MatchInfoModel as StateModel

interface ModelHolder {
    fun getModelFlow(): StateFlow<StateModel>
    fun updateModel(model: StateModel)
}
