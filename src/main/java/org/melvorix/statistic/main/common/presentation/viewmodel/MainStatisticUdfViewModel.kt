/*
 * Turns a game's main statistic into the ui state of its screen. Each load sets the blocks to
 * Loading, refreshes the header through the header delegate and, in parallel, asks the statistic
 * use case for the game. It then maps the response into blocks, or into an empty or error state.
 * The header flow is combined with the blocks state, so a failed game also shows an error header.
 * A connection that returns while the blocks show an error starts a new load, and the chosen team
 * tab lives in Compose state that the content shares with the screen.
 */
package org.melvorix.statistic.main.common.presentation.viewmodel

import androidx.compose.runtime.State
import coroutines.CoroutineDispatchers
import favorite.FavoriteRepository
import gameevents.GameEventsRepository
import header.HeaderUseCase
import lineupdata.LineUpDataUseCase
import lineupdomain.LineUpUseCase
import org.melvorix.analytics.domain.scope.StatisticAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.statistic.game_events.domain.GameEventsUseCase
import org.melvorix.statistic.statistic_core.domain.usecases.CancelAutoBetUseCase
import org.melvorix.statistic.statistic_core.domain.usecases.StatisticUseCase
import org.melvorix.statistic.statistic_core.presentation.delegates.DeleteOrderUseCase
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import promo.PromoCodeInfo
import remoteconfig.RemoteConfigRepository
import resourceprovider.ResourceProvider
import resources.ResourceManager
import router.Router
import rules.RulesFeature
import scope.StatisticScope
import specialevent.GetSpecialEventInfoUseCase
import sports.SportRepository
import statisticdata.StatisticRepository
import tabs.TabsUseCase
import themeusecase.GetThemeStreamUseCase
import themeusecase.GetThemeUseCase
import user.UserManager
import usersettings.SettingsRepository
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import collections.toEventList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lastgame.model.LastGameUiModel
import lastgame.model.LastGamesUiModel
import lastgame.model.WinnerType
import lottie.LottieEmptyConfigurator
import model.TeamUiModel
import org.example.client.R
import org.melvorix.statistic.main.common.data.MainStatisticResponse
import org.melvorix.statistic.main.common.domain.model.StatisticBlockWidget
import org.melvorix.statistic.main.common.presentation.last_games.LastGamesUiState
import org.melvorix.statistic.main.common.presentation.last_games.getBlockWidgetIcon
import org.melvorix.statistic.main.common.presentation.last_games.getBlockWidgetTitle
import org.melvorix.statistic.main.common.presentation.score_table.ScoreTableUiState
import org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import prematchmodel.PeriodUiModel
import prematchmodel.TabTitleUiModel
import scoremodel.GamePeriodsUiModel
import statistic.data.ShortGameResponse
import statistic.domain.TeamInfo
import statistic.format.formatDate
import statistic.mapper.toShortGame
import statistic.mapper.toTeam
import uistate.ComponentUiState
import uistate.MenuItem

/**
 * The main statistic screen of game [gameId]: its two-team header (through [headerDelegate]) above
 * the blocks the game has (score table, both teams' last and next games, their meetings); the empty
 * state when it has none, the error state with a retry when loading fails, loaded again when the
 * connection comes back after an error. The team tab chosen is kept by [tabsUseCase]. It takes the
 * graph's collaborators in [MainStatisticUdfViewModelFactory]'s order; those it calls are named by
 * their role.
 */
internal class MainStatisticUdfViewModel(
    private val gameId: String,
    teamId: Long,
    private val statisticUseCase: StatisticUseCase,
    lineUpData: LineUpDataUseCase,
    data: GetSpecialEventInfoUseCase,
    private val router: Router,
    private val errorHandler: ErrorHandler,
    useCase: CancelAutoBetUseCase,
    delegate: ResourceProvider,
    analytics: StatisticAnalytics,
    scope: StatisticScope,
    private val lottieEmptyConfigurator: LottieEmptyConfigurator,
    mapper: RulesFeature,
    repository: ResourceManager,
    connectionObserver: ConnectionObserver,
    getThemeUseCase: GetThemeUseCase,
    getThemeStreamUseCase: GetThemeStreamUseCase,
    dispatchers: CoroutineDispatchers,
    settings: SettingsRepository,
    favorite: FavoriteRepository,
    delegates: DeleteOrderUseCase,
    private val headerDelegate: StatisticState,
    private val tabsUseCase: TabsUseCase,
    header: HeaderUseCase,
    sport: SportRepository,
    params: PromoCodeInfo,
    user: UserManager,
    gameEvents: GameEventsRepository,
    eventsUseCase: GameEventsUseCase,
    lineUp: LineUpUseCase,
    statistic: StatisticRepository,
    remoteConfig: RemoteConfigRepository,
    remoteConfigUseCase: GetRemoteConfigUseCase,
) : ViewModel() {

    private val state = MutableStateFlow<MainStatisticUiState>(MainStatisticUiState.Loading)
    /**
     * Starts from the tab the tabs use case returns for this game. It is Compose state so the
     * content can expose it as a read-only State and the screen recomposes on each change.
     */
    private val currentTabPage = mutableIntStateOf(tabsUseCase.selectedTab(gameId))

    /** The blocks' state. */
    val uiState: StateFlow<MainStatisticUiState> = state

    /**
     * The header's state; null until the game has been loaded once. A game that can't be loaded at
     * all (the blocks failed too, or the header's own data failed) shows the header's error.
     */
    val headerState: StateFlow<TwoTeamHeaderDelegate.HeaderState?> =
        combine(
            flow<TwoTeamHeaderDelegate.HeaderState?> {
                // The leading null keeps the header a skeleton until the delegate emits.
                emit(null)
                emitAll(headerDelegate.headerState())
            }.catch { error ->
                errorHandler.handleError(error)
                // A failing delegate flow is reported to the error handler and replaced by Error.
                emit(TwoTeamHeaderDelegate.HeaderState.Error)
            },
            state,
        ) { header, blocks -> header ?: TwoTeamHeaderDelegate.HeaderState.Error.takeIf { blocks is MainStatisticUiState.Error } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // The first load runs at construction. The collector then reloads only on a connected
        // signal while the blocks show an error; a true arriving during Loading or Content is
        // ignored.
        load()
        viewModelScope.launch {
            connectionObserver.connectionChanges().collect { connected ->
                if (connected && state.value is MainStatisticUiState.Error) load()
            }
        }
    }

    /** Loads the header and the blocks again (also the error view's button). */
    fun load() {
        // Loading is set before either request starts, so the old blocks or error vanish at once
        // and the header's error fallback clears.
        state.value = MainStatisticUiState.Loading
        // The header refresh runs in its own coroutine, so the blocks request doesn't wait on it.
        viewModelScope.launch { headerDelegate.refreshHeader() }
        viewModelScope.launch {
            state.value = try {
                toUiState(statisticUseCase(gameId))
            } catch (cancelled: CancellationException) {
                // Cancellation, as when the scope is cleared, is rethrown rather than turned into
                // the error state.
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                // The error config carries load itself as the button's action, so retry repeats
                // this whole method.
                MainStatisticUiState.Error(lottieEmptyConfigurator.getConfig(LottieSet.ERROR, R.string.data_retrieval_error, R.string.line_up_retry, ::load))
            }
        }
    }

    /** Shows the games of team tab [page] (0 the first team, 1 the second). */
    fun selectTab(page: Int) {
        // The Compose state changes first, which redraws the lists; then the tabs use case stores
        // the choice for this game.
        currentTabPage.intValue = page
        tabsUseCase.selectTab(gameId, page)
    }

    /** Leaves the screen. */
    fun onBackClick() {
        router.exit()
    }

    /**
     * Maps a response to the blocks state; every block part the back end doesn't list stays Empty.
     */
    private fun toUiState(response: MainStatisticResponse): MainStatisticUiState {
        // Names are mapped, unknown ones dropped and repeats removed in first-seen order:
        // ["GAMES", "X", "SCORE_TABLE", "GAMES"] gives [GAMES, SCORE_TABLE]. A null list gives
        // none.
        val blocks = response.blocks.orEmpty().map(StatisticBlockWidget::of).filter { it != StatisticBlockWidget.UNKNOWN }.distinct()
        // With no known block the whole screen is the empty state, even when team or game lists
        // came back.
        if (blocks.isEmpty()) return MainStatisticUiState.Empty(lottieEmptyConfigurator.getConfig(LottieSet.ERROR, R.string.statistic_empty))
        val teamOne = response.team1.toTeam()
        val teamTwo = response.team2.toTeam()
        // One config is shared by every games block and supplies the text when the chosen team has
        // no games.
        val emptyLottie = lottieEmptyConfigurator.getConfig(LottieSet.ERROR, R.string.statistic_games_empty)
        // Builds one games block from the first and second team's lists; a null list counts as
        // empty.
        fun games(widget: StatisticBlockWidget, first: List<ShortGameResponse>?, second: List<ShortGameResponse>?): ComponentUiState<LastGamesUiState> {
            if (widget !in blocks) return ComponentUiState.Empty
            val firstGames = first.orEmpty().map { it.toLastGame() }
            val secondGames = second.orEmpty().map { it.toLastGame() }
            // Pair mode follows the first team only: two players in it mark the block as pairs.
            val isPair = teamOne.players.size == 2
            // The count passed is the longer list's size; for example, 3 and 5 games give 5.
            return ComponentUiState.Content(LastGamesUiState(
                LastGamesUiModel(isPair, teamOne, maxOf(firstGames.size, secondGames.size), firstGames, teamTwo, secondGames), emptyLottie,
            ))
        }
        // The score table is content whenever it is listed, even with no periods. A period with
        // scores 2 and 1 becomes the strings "2" and "1".
        val score = if (StatisticBlockWidget.SCORE_TABLE in blocks) {
            ComponentUiState.Content(ScoreTableUiState(GamePeriodsUiModel(teamOne.name, teamTwo.name,
                response.periods.orEmpty().map { PeriodUiModel(it.title, it.score1.toString(), it.score2.toString()) }.toEventList())))
        } else ComponentUiState.Empty
        // Line-up, events, forecast and pre-match parts are always Empty from this load. Menu
        // items keep only listed blocks whose icon resource isn't 0, and meetings go in as the
        // first list with an empty second.
        return MainStatisticUiState.Content(MainStatisticContentUiModel(
            currentTabPage = currentTabPage as State<Int>,
            tabsTitlesListUiModel = listOf(TabTitleUiModel(teamOne.name), TabTitleUiModel(teamTwo.name)).toEventList(),
            sportId = response.sportId,
            menuItems = blocks.filter { getBlockWidgetIcon(it) != 0 }
                .map { MenuItem(it, getBlockWidgetIcon(it), getBlockWidgetTitle(it)) }.toEventList(),
            lineupUiState = ComponentUiState.Empty,
            gameEventUiModel = ComponentUiState.Empty,
            forecastUiState = ComponentUiState.Empty,
            preMatchUiState = ComponentUiState.Empty,
            lastGamesUiState = games(StatisticBlockWidget.LAST_GAME, response.lastGames1, response.lastGames2),
            featureGamesUiState = games(StatisticBlockWidget.FUTURE_GAME, response.nextGames1, response.nextGames2),
            gamesUiState = games(StatisticBlockWidget.GAMES, response.headToHead, emptyList()),
            scoreUiState = score,
        ))
    }

    /** A game of a team's list: both teams, the date, the score once played and who won it. */
    private fun ShortGameResponse.toLastGame(): LastGameUiModel {
        val game = toShortGame()
        fun TeamInfo.toUi() = TeamUiModel(name, image, players.map { it.image })
        // A game counts as played once finished or live, which decides whether the score is shown:
        // a live 1–0 reads "1 : 0" while its winner stays Vs.
        val played = game.isFinished || isLive
        // The feed id is the id parsed as a number, or 0 when it isn't one. The start is the
        // date's millis in whole seconds, so 90500 gives 90.
        return LastGameUiModel(
            statisticGameId = game.id,
            isPair = game.teamOne.players.size == 2,
            feedGameId = game.id.toLongOrNull() ?: 0L,
            statusType = game.eventStatus,
            teamOne = game.teamOne.toUi(),
            teamTwo = game.teamTwo.toUi(),
            gameDate = game.dateInfo.millis.formatDate(),
            dateStart = (game.dateInfo.millis / 1000).toInt(),
            score = if (played) "${game.scoreOne} : ${game.scoreTwo}" else "",
            winner = when {
                // Only a finished game has a winner; equal scores after the end are a draw.
                !game.isFinished -> WinnerType.Vs
                game.scoreOne > game.scoreTwo -> WinnerType.TeamOne
                game.scoreOne < game.scoreTwo -> WinnerType.TeamTwo
                else -> WinnerType.Draw
            },
        )
    }
}
