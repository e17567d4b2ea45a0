package app.renbeno.contract

import kotlinx.coroutines.flow.e0_2
import state.StateModel

/**
 * StateModel is read through getModelFlow and replaced through updateModel.
 */
interface ModelHolder {
    fun getModelFlow(): e0_2<StateModel>
    fun updateModel(model: StateModel)
}
