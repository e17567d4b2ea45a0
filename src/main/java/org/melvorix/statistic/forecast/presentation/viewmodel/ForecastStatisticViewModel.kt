/*
 * Turns a game's forecast from the use case into rows of cells for the shared statistic rows base
 * class. It tells the base which empty-state message to use, starts loading as soon as the view
 * model is built, and supplies the rows through rows().
 */
package org.melvorix.statistic.forecast.presentation.viewmodel

import coroutines.CoroutineDispatchers
import forecastdomain.ForecastStatisticUseCase
import lottie.LottieConfigurator
import org.example.client.R
import org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate
import org.melvorix.statistic.statistic_core.presentation.rows.StatisticRow
import org.melvorix.statistic.statistic_core.presentation.rows.StatisticRowsViewModel
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import themeusecase.GetThemeStreamUseCase

/** Game [gameId]'s forecast as 1X2: a row each for the first team's win (1), a draw (X) and the second team's win (2), with its chance in percent. */
class ForecastStatisticViewModel(
    private val forecastStatisticUseCase: ForecastStatisticUseCase,
    private val gameId: String,
    teamId: Long,
    errorHandler: ErrorHandler,
    lottieConfigurator: LottieConfigurator,
    headerDelegate: TwoTeamHeaderDelegate,
    connectionObserver: ConnectionObserver,
    getThemeStreamUseCase: GetThemeStreamUseCase,
    dispatchers: CoroutineDispatchers,
) : StatisticRowsViewModel(errorHandler, lottieConfigurator, connectionObserver) {

    /**
     * This is the empty-state message given to the base; rows() reports that case with an empty
     * list.
     */
    override val emptyRes = R.string.statistic_forecast_empty

    init {
        // emptyRes is declared above this block, so it is already initialized if load() reads it.
        load()
    }

    override suspend fun rows(): List<StatisticRow> {
        // A null forecast becomes no rows at all rather than three rows of blanks.
        val forecast = forecastStatisticUseCase(gameId) ?: return emptyList()
        // Each inner list is one row: the 1X2 label, the team name (blank for the draw) and the
        // percentage, so win1 = 45 gives "45%". map then wraps each list in StatisticRow.Cells.
        return listOf(
            listOf("1", forecast.team1, "${forecast.win1}%"),
            listOf("X", "", "${forecast.draw}%"),
            listOf("2", forecast.team2, "${forecast.win2}%"),
        ).map(StatisticRow::Cells)
    }
}
