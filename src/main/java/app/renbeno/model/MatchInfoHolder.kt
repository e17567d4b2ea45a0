package app.renbeno.model

import app.renbeno.contract.ModelHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Keeps a game screen's match info, starting from [initial] (the game as the screen was opened with it). */
class MatchInfoHolder(initial: MatchInfoModel) : ModelHolder {
    private val model = MutableStateFlow(initial)

    override fun getModelFlow(): StateFlow<MatchInfoModel> = model

    override fun updateModel(model: MatchInfoModel) {
        this.model.value = model
    }
}
