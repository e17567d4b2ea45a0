package gamestate

import gamemodel.CyberGameStateModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A cyber game screen's game state, as its scenario last set it (one for each screen's graph). */
class CyberGameStateLocalDataSource {
    private val state = MutableStateFlow<CyberGameStateModel>(CyberGameStateModel.Loading)

    fun getState(): StateFlow<CyberGameStateModel> = state

    fun setState(value: CyberGameStateModel) {
        state.value = value
    }
}
