package org.melvorix.renbeno.core.presentation.state

import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import gamemodels.GameCommonStateModel
import gameusecases.GameCommonStateStreamUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.melvorix.renbeno.core.domain.models.LaunchGameScenarioParams
import org.melvorix.ui_common.viewmodel.core.ViewModelDelegate
import uimodels.GameScreenInitParams

/**
 * Where a game screen's game stands, for launching it again: the screen's opening params until the
 * launch scenario reports a state, then the last reported game and state (kept in the saved
 * state, so a recreated screen launches where it stood).
 */
class GameScenarioStateViewModelDelegate(
    private val gameCommonStateStreamUseCase: GameCommonStateStreamUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val dispatchers: GameScenarioDispatchers,
) : ViewModelDelegate() {
    private var observing = false

    /** The launch params of the game as it stands now. */
    fun getLaunchParams(): LaunchGameScenarioParams {
        observe()
        val init = requireNotNull(savedStateHandle().get<GameScreenInitParams>(KEY_INIT_PARAMS)) { "No game screen params" }
        val gameId = savedStateHandle().get<Long>(KEY_STATE_GAME_ID) ?: init.gameId
        val condition = savedStateHandle().get<String>(KEY_STATE_CONDITION)?.let(LaunchGameScenarioParams.GameConditionType::valueOf)
            ?: LaunchGameScenarioParams.GameConditionType.of(init.live, transfer = false, finished = false)
        return LaunchGameScenarioParams(gameId, condition, init.sportId)
    }

    private fun observe() {
        if (observing) return
        observing = true
        gameCommonStateStreamUseCase()
            .onEach(::save)
            .launchIn(viewModel().viewModelScope + dispatchers.state)
    }

    private suspend fun save(state: GameCommonStateModel) {
        viewModel().viewModelScope.launch(coroutineDispatchers.main) {
            savedStateHandle()[KEY_STATE_GAME_ID] = state.gameId
            savedStateHandle()[KEY_STATE_CONDITION] =
                LaunchGameScenarioParams.GameConditionType.of(state.live, state.transfer, state.finished).name
        }.join()
    }

    companion object {
        /** The key of the screen's [GameScreenInitParams] in its arguments. */
        const val KEY_INIT_PARAMS = "KEY_GAME_SCREEN_INIT_PARAMS"
        private const val KEY_STATE_GAME_ID = "KEY_SCENARIO_GAME_ID"
        private const val KEY_STATE_CONDITION = "KEY_SCENARIO_CONDITION"
    }
}
