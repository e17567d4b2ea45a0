package org.melvorix.renbeno.advanced.impl.presentation

import gamemodels.GameCommonStateModel
import gamemodels.GameDetailsModel
import gamemodels.MarketsStateModel
import kotlinx.coroutines.flow.FlowCollector

/** Each new game from the feed updates the screen's state. */
internal class GameDetailsCollector(private val viewModel: EvdeDexViewModel) : FlowCollector<GameDetailsModel> {
    override suspend fun emit(value: GameDetailsModel) = viewModel.handleGameDetailsUpdate(value)
}

/** Where the game stands (line, moving to live, live, over) sets the screen's flags. */
internal class GameCommonStateCollector(private val viewModel: EvdeDexViewModel) : FlowCollector<GameCommonStateModel> {
    override suspend fun emit(value: GameCommonStateModel) =
        viewModel.updateGameFlags(value.gameId, value.live, value.transfer, value.finished)
}

/** The chosen sub-game's markets; a sub-game left without markets (closed by the feed) reloads the game. */
internal class CurrentMarketsCollector(private val viewModel: EvdeDexViewModel) : FlowCollector<MarketsStateModel> {
    /** The markets the screen shows now. */
    var markets: MarketsStateModel = MarketsStateModel.Loading
        private set

    override suspend fun emit(value: MarketsStateModel) {
        val wasShown = markets is MarketsStateModel.Content
        markets = value
        if (wasShown && value == MarketsStateModel.Empty) viewModel.refresh()
    }
}

/** Quick bets shown on the markets change how they are drawn, so a change reloads the game. */
internal class QuickBetStateCollector(private val viewModel: EvdeDexViewModel) : FlowCollector<Boolean> {
    private var last: Boolean? = null

    override suspend fun emit(value: Boolean) {
        if (last != null && last != value) viewModel.refresh()
        last = value
    }
}

/** Loads the game again (unless a launch is running). */
internal fun EvdeDexViewModel.refresh() = launchGameFlow()
