/*
 * Builds the plain-list screen's state from two sources. The first is the shared two-team header
 * delegate, exposed as a StateFlow. The second is one statistic response, which rows() turns into
 * a list for the base StatisticRowsViewModel's load(). Both are started in init, and every click
 * on the screen navigates through the router.
 */
package org.melvorix.statistic.main.plain_list.presentation

import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Screen
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lottie.LottieConfigurator
import org.example.client.R
import org.melvorix.analytics.domain.scope.StatisticAnalytics
import org.melvorix.statistic.statistic_core.domain.usecases.CancelAutoBetUseCase
import org.melvorix.statistic.statistic_core.domain.usecases.StatisticUseCase
import org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate
import org.melvorix.statistic.statistic_core.presentation.rows.StatisticRow
import org.melvorix.statistic.statistic_core.presentation.rows.StatisticRowsViewModel
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import resourceprovider.ResourceProvider
import resources.ResourceManager
import router.Router
import rules.RulesFeature
import specialevent.GetSpecialEventInfoUseCase
import statistic.data.ShortGameResponse
import statisticfeature.StatisticBusinessUseCase
import themeusecase.GetThemeStreamUseCase

/**
 * Game [gameId]'s main statistic as a plain list under both teams' header: each block the game has (its score
 * table, each team's last games, the games to come, the teams' meetings) as a title and a row a period or game (each game once).
 */
class MainStatisticViewModel(
    private val statisticUseCase: StatisticUseCase,
    statisticBusinessUseCase: StatisticBusinessUseCase,
    getSpecialEventInfoUseCase: GetSpecialEventInfoUseCase,
    private val router: Router,
    private val gameId: String,
    teamId: Long,
    private val errorHandler: ErrorHandler,
    getShortGameFlowUseCase: CancelAutoBetUseCase,
    configFacade: ResourceProvider,
    analytics: StatisticAnalytics,
    dispatcherFeature: dispatcher.DispatcherFeature,
    lottieConfigurator: LottieConfigurator,
    rulesFeature: RulesFeature,
    private val resourceManager: ResourceManager,
    private val headerDelegate: TwoTeamHeaderDelegate,
    connectionObserver: ConnectionObserver,
    getThemeStreamUseCase: GetThemeStreamUseCase,
    dispatchers: CoroutineDispatchers,
    private val lineUpFeature: lineupfeature.LineUpFeature,
    stadiumRepository: stadium.StadiumRepository,
    dispatchersFeature: dispatchersfeature.DispatchersFeature,
    resourceRepository: resources.ResourceRepository,
    messageFeature: message.MessageFeature,
    dataSourceFeature: datasource.DataSourceFeature,
    lineUpDependency: lineupdependency.LineUpDependency,
) : StatisticRowsViewModel(errorHandler, lottieConfigurator, connectionObserver) {

    /**
     * Overrides the base class's emptyRes with this screen's empty-statistic string.
     */
    override val emptyRes = R.string.statistic_empty

    /** The header's state; null until the game has been loaded once. */
    val headerState: StateFlow<TwoTeamHeaderDelegate.HeaderState?> = headerDelegate.getHeaderFlow()
        .catch { error ->
            errorHandler.handleError(error)
            // The catch sits before stateIn, so a failing header flow is reported once, leaves
            // Error as the state and ends. Eagerly starts collection when the view model is built,
            // before any screen collects.
            emit(TwoTeamHeaderDelegate.HeaderState.Error)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Initialisers and init run in declaration order, so headerState is already collecting when
     * the refresh runs. The refresh is launched in its own coroutine, so load() is called without
     * waiting for it.
     */
    init {
        viewModelScope.launch { headerDelegate.updateRemoteHeaderData() }
        load()
    }

    /** Leaves the screen. */
    fun onBackClick() {
        router.exit()
    }

    /** Opens the game's line-ups (from the line-up block), team [teamId]'s only when above 0. */
    fun openLineUps(teamId: Long = 0L) {
        // The default 0 is what the line-up block's title sends, while a team's title sends its
        // own id.
        router.navigateTo(lineUpFeature.lineUpScreen(gameId, teamId))
    }

    /** Opens another of the game's statistic screens (its facts, players' statistic or main statistic), from its row. */
    fun open(screen: Screen) {
        router.navigateTo(screen)
    }

    /**
     * Fetches the game's statistic and joins four blocks in a fixed order: score table, last
     * games, next games and head-to-head. A block is kept only when its name is in the response's
     * blocks and it has rows, and it then gets a title row first. A null blocks list hides all
     * four.
     */
    override suspend fun rows(): List<StatisticRow> {
        val response = statisticUseCase(gameId)
        val blocks = response.blocks.orEmpty()
        fun block(name: String, title: Int, rows: List<StatisticRow>) =
            if (name in blocks && rows.isNotEmpty()) listOf(StatisticRow.Title(resourceManager.getString(title))) + rows else emptyList()
        // Null lists count as empty, and distinctBy keeps each game's first occurrence: last games
        // [g1, g2] and [g2, g3] give rows g1, g2, g3. Only finished or live games show "score1 :
        // score2"; the others show "-".
        fun games(vararg lists: List<ShortGameResponse>?) = lists.flatMap { it.orEmpty() }.distinctBy { it.id }.map { game ->
            StatisticRow.Cells(listOf(game.team1.name, if (game.isFinished || game.isLive) "${game.score1} : ${game.score2}" else "-", game.team2.name))
        }
        // A period row has two cells, its title and its score, so a period with 2 and 1 gives "2 :
        // 1".
        return block(SCORE_TABLE, R.string.statistic_score_table,
            response.periods.orEmpty().map { StatisticRow.Cells(listOf(it.title, "${it.score1} : ${it.score2}")) }) +
            block(LAST_GAME, R.string.last_games, games(response.lastGames1, response.lastGames2)) +
            block(FUTURE_GAME, R.string.statistic_last_game_pager_next_games, games(response.nextGames1, response.nextGames2)) +
            block(GAMES, R.string.head_2_head_meeting, games(response.headToHead))
    }

    /**
     * These are the names matched against the response's blocks list; each one gates one block in
     * rows().
     */
    private companion object {
        const val SCORE_TABLE = "SCORE_TABLE"
        const val LAST_GAME = "LAST_GAME"
        const val FUTURE_GAME = "FUTURE_GAME"
        const val GAMES = "GAMES"
    }
}
