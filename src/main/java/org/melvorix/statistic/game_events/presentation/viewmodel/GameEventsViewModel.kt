/*
 * Feeds a game's events, as filtered by GetGameEventsScenarioImpl, into the shared statistic rows
 * base class. The base is given the empty-state message, loading starts in init, and rows() maps
 * each event to one row of three cells.
 */
package org.melvorix.statistic.game_events.presentation.viewmodel

import coroutines.CoroutineDispatchers
import lottie.LottieConfigurator
import org.example.client.R
import org.melvorix.statistic.game_events.domain.GetGameEventsScenarioImpl
import org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate
import org.melvorix.statistic.statistic_core.presentation.rows.StatisticRow
import org.melvorix.statistic.statistic_core.presentation.rows.StatisticRowsViewModel
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import themeusecase.GetThemeStreamUseCase

/** Game [gameId]'s goals and cards, a row each: the kind, the player and the player's team. */
class GameEventsViewModel(
    private val getGameEventsScenario: GetGameEventsScenarioImpl,
    lottieConfigurator: LottieConfigurator,
    headerDelegate: TwoTeamHeaderDelegate,
    connectionObserver: ConnectionObserver,
    errorHandler: ErrorHandler,
    teamId: Long,
    private val gameId: String,
    getThemeStreamUseCase: GetThemeStreamUseCase,
    dispatchers: CoroutineDispatchers,
) : StatisticRowsViewModel(errorHandler, lottieConfigurator, connectionObserver) {

    override val emptyRes = R.string.statistic_game_events_empty

    init {
        // emptyRes is initialized above, so it is set before load() can need it.
        load()
    }

    /**
     * Rows keep the scenario's order. If every event is of another kind than goal or card, the
     * list is empty and the base gets no rows.
     */
    override suspend fun rows(): List<StatisticRow> =
        getGameEventsScenario(gameId).map { StatisticRow.Cells(listOf(it.kind, it.player, it.team)) }
}
