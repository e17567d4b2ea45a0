/*
 * Drives a sports game screen: it launches the game or a selected sub-game, turns the launch
 * results into screen state, and exposes that state as flows for the view. Separate mutable state
 * flows hold the card tabs, match info, game content, broadcast, background, progress and one-shot
 * view actions. Use-case streams started in init, and calls from the view, write into these flows;
 * the view reads them through the mapped *Flow() getters. The tab, ids, live flag, betting flag
 * and background size are mirrored into SavedStateHandle so they come back when the screen is
 * recreated. observeConnection ties launching to connectivity: each connected event reloads the
 * game, and with the remote flow enabled it also watches the current sub-game, while a disconnect
 * cancels those jobs.
 */
package org.melvorix.renbeno.classic.impl.presentation

import analytics.GamesScreenAnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import endpoints.ApiEndPoint
import themeusecase.GetThemeStreamUseCase
import themeusecase.GetThemeUseCase
import broadcastingevents.BroadcastingServiceEvent
import broadcast.GameBroadcastModel
import broadcasting.GameBroadcastingServiceFactory
import broadcasting.GetBroadcastingServiceEventStreamUseCase
import broadcasting.GetBroadcastingServiceRunningStreamUseCase
import com.melvorix.onexcore.themes.Theme
import coroutines.CoroutineDispatchers
import favoriteerrors.FavoritesErrorHandler
import favoriteteams.GetFavoriteTeamsStreamsUseCase
import favoriteteams.UpdateFavoriteTeamScenario
import gameusecases.CacheScoreModelStreamUseCase
import gameusecases.CachePenaltyModelStreamUseCase
import gameusecases.CardSectionModelStreamUseCase
import gameusecases.CountTimerUseCase
import gameusecases.CurrentSubGameModelStreamUseCase
import gameusecases.GameBroadcastModelStreamUseCase
import gameusecases.GetTimerModelStreamUseCase
import gameusecases.HandleLaunchGameResultScenario
import gameusecases.HandleLaunchSubGameResultScenario
import gameusecases.LaunchGameScenario
import gameusecases.LaunchSubGameScenario
import gameusecases.ZoneConfigUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import launchmodels.LaunchGameResult
import launchmodels.LaunchSubGameResult
import router.Router
import org.melvorix.game_broadcasting.api.presentation.models.events.BroadcastingVideoEvent
import org.melvorix.game_broadcasting.api.presentation.models.events.BroadcastingZoneEvent
import org.melvorix.related.api.presentation.RelatedParams
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.renbeno.classic.impl.presentation.models.CardIdentity
import org.melvorix.renbeno.classic.impl.presentation.models.GameScreenCardTabsType
import org.melvorix.renbeno.classic.impl.presentation.toolbar.GameToolbarEvent
import org.melvorix.renbeno.classic.impl.presentation.toolbar.GameToolbarListener
import org.melvorix.renbeno.classic.impl.presentation.toolbar.GameToolbarState
import org.melvorix.renbeno.classic.impl.presentation.toolbar.GameToolbarViewModelDelegate
import org.melvorix.renbeno.classic.impl.presentation.views.matchinfo.MatchInfoContainerState
import org.melvorix.renbeno.classic.impl.presentation.views.matchinfo.MatchInfoContainerView
import org.melvorix.renbeno.classic.impl.presentation.views.matchinfo.isExpanded
import org.melvorix.renbeno.core.domain.models.LaunchGameScenarioParams
import org.melvorix.renbeno.core.presentation.state.GameScenarioStateViewModelDelegate
import org.melvorix.ui_common.game_broadcating.models.GameBroadcastType
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchInSafe
import org.melvorix.ui_common.utils.launchSafe
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.ui_common.viewmodel.core.BaseDelegateViewModel as DelegatingViewModel
import org.melvorix.uikit.utils.cancelJob
import relatedscreen.RelatedScreenFactory
import remoteconfigmodels.RemoteConfigModel
import resources.ResourceManager
import screencomponents.GameScreenComponents
import specialevent.GetSpecialEventInfoUseCase
import states.BackgroundState
import states.CardTabsState
import states.GameContentState
import states.GameInfoState
import statistic.StatisticAvailableUseCase
import statisticscreen.StatisticScreenFactory
import gamemodels.SubGame
import timeunits.TimeValue
import timer.TimerModel
import uimodels.BackgroundStateModel
import uimodels.CardTabsStateModel
import uimodels.GameContentStateModel
import uimodels.GameInfoStateModel
import uimodels.GameScreenInitParams
import uimodels.GameVideoStateModel

/**
 * The game scenario state delegate and the toolbar delegate are both handed to the base view
 * model. Toolbar callbacks are forwarded to gameToolbarViewModelDelegate, except onBackPressed,
 * which first checks the match-info state.
 */
class RenbeNoClassicViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getSpecialEventInfoUseCase: GetSpecialEventInfoUseCase,
    private val getThemeUseCase: GetThemeUseCase,
    private val getThemeStreamUseCase: GetThemeStreamUseCase,
    private val launchGameScenario: LaunchGameScenario,
    private val handleLaunchGameScenarioResultScenario: HandleLaunchGameResultScenario,
    private val updateFavoriteTeamScenario: UpdateFavoriteTeamScenario,
    isBettingDisabledUseCase: IsBettingDisabledUseCase,
    private val resourceManager: ResourceManager,
    private val router: Router,
    private val gameScreenInitParams: GameScreenInitParams,
    private val statisticScreenFactory: StatisticScreenFactory,
    private val relatedScreenFactory: RelatedScreenFactory,
    private val errorHandler: ErrorHandler,
    private val gameBroadcastingServiceFactory: GameBroadcastingServiceFactory,
    private val dispatchers: CoroutineDispatchers,
    private val connectionObserver: ConnectionObserver,
    private val apiEndPoint: ApiEndPoint,
    private val getMatchScoreModelStreamUseCase: CacheScoreModelStreamUseCase,
    private val getCardSectionModelStreamUseCase: CardSectionModelStreamUseCase,
    private val gameScenarioStateViewModelDelegate: GameScenarioStateViewModelDelegate,
    private val gameToolbarViewModelDelegate: GameToolbarViewModelDelegate,
    private val favoritesErrorHandler: FavoritesErrorHandler,
    private val getFavoriteTeamsStreamsUseCase: GetFavoriteTeamsStreamsUseCase,
    private val getBroadcastingServiceEventStreamUseCase: GetBroadcastingServiceEventStreamUseCase,
    private val getBroadcastingServiceRunningStreamUseCase: GetBroadcastingServiceRunningStreamUseCase,
    private val statisticAvailableUseCase: StatisticAvailableUseCase,
    private val getGameBroadcastModelStreamUseCase: GameBroadcastModelStreamUseCase,
    private val getTimerModelStreamUseCase: GetTimerModelStreamUseCase,
    private val getCachePenaltyModelStreamUseCase: CachePenaltyModelStreamUseCase,
    private val gamesScreenAnalyticsTracker: GamesScreenAnalyticsTracker,
    getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val zoneConfigUseCase: ZoneConfigUseCase,
    private val countTimerUseCase: CountTimerUseCase,
    private val getCurrentSubGameModelStreamUseCase: CurrentSubGameModelStreamUseCase,
    private val launchSubGameScenario: LaunchSubGameScenario,
    private val handleLaunchSubGameScenarioResultScenario: HandleLaunchSubGameResultScenario,
) : DelegatingViewModel(
    savedStateHandle,
    listOf(gameScenarioStateViewModelDelegate, gameToolbarViewModelDelegate)
),
    GameToolbarListener,
    MatchInfoContainerView.MatchInfoListener,
    MatchInfoContainerView.ScoreListener {

    // Both values are read once at construction, so this instance never sees later config changes.
    // Property initializers run top to bottom, so this line must stay above isRemoteFlowEnabled,
    // which reads remoteConfigModel.
    private val remoteConfigModel: RemoteConfigModel = getRemoteConfigUseCase()
    private val isBettingDisabled: Boolean = isBettingDisabledUseCase()

    // Each field is taken from saved state first and then from the init params or a default, so a
    // recreated screen keeps the tab, broadcast position and card identity it last had. Example:
    // with nothing saved and an init tabType of BROADCASTING, the state is BROADCASTING, position
    // 0 and CardIdentity.initial().
    private val cardTabsState = MutableStateFlow(
        CardTabsState(
            tabType = savedStateHandle.get<GameScreenCardTabsType>(KEY_TAB_TYPE) ?: gameScreenInitParams.tabType,
            broadcastPosition = savedStateHandle.get<Int>(KEY_BROADCAST_POSITION) ?: 0,
            identity = savedStateHandle.get<CardIdentity>(KEY_INFO_CARD_IDENTITY) ?: CardIdentity.initial()
        )
    )

    // Starts empty. The score, timer, card section, penalty and favorites streams each fill one
    // field through update. Because update is atomic, writers on different dispatchers do not
    // overwrite each other's fields.
    private val gameInfoState = MutableStateFlow(
        GameInfoState(
            matchScore = null,
            timer = null,
            cardSection = null,
            penalty = null,
            matchInfoState = MatchInfoContainerState.NORMAL,
            favoriteTeamIds = emptyList()
        )
    )
    // Created on first access, which happens in init through updateScreenState. Saved values win
    // over the init params. champId falls back to -1L, the same value updateGameState rejects as a
    // special event id. showBetting defaults to true, which makes updateScreenState choose
    // Fullscreen. sportId and subGameId always come from the init params, and statGameId is not
    // passed here, so it keeps its default until updateGameState runs.
    private val gameContentState: MutableStateFlow<GameContentState> by lazy {
        MutableStateFlow(
            GameContentState(
                showBetting = savedStateHandle.get<Boolean>(KEY_SHOW_BETTING) ?: true,
                gameId = savedStateHandle.get<Long>(KEY_GAME_ID) ?: gameScreenInitParams.gameId,
                sportId = gameScreenInitParams.sportId,
                champId = savedStateHandle.get<Long>(KEY_CHAMP_ID) ?: -1L,
                subGameId = gameScreenInitParams.subGameId,
                live = savedStateHandle.get<Boolean>(KEY_LIVE) ?: gameScreenInitParams.live,
                showStub = false,
                stubLoading = false,
                startTime = TimeValue.Type.Millis(0L)
            )
        )
    }
    // Stays null until the broadcast stream emits; gameVideoFlow drops the null, so the view sees
    // no video model before the first real one.
    private val gameBroadcastState = MutableStateFlow<GameBroadcastModel?>(null)
    // Holds the latest one-shot navigation or error action. As a StateFlow it replays that action
    // to each new collector and ignores a value equal to the current one. resetViewAction returns
    // it to Empty so the same action can be delivered again.
    private val viewActions = MutableStateFlow<GameViewAction>(GameViewAction.Empty)
    // The night-mode flag is read synchronously from the current theme, so the first background
    // state is correct before observeNightMode's stream emits. Height and width stay null unless
    // restored, and updateBackgroundSize relies on that.
    private val backgroundState: MutableStateFlow<BackgroundState> = MutableStateFlow(
        BackgroundState(
            isNightMode = Theme.isDarkTheme(getThemeUseCase()),
            sportId = gameScreenInitParams.sportId,
            specialEventId = null,
            height = savedStateHandle.get<Int>(KEY_BACKGROUND_HEIGHT),
            width = savedStateHandle.get<Int>(KEY_BACKGROUND_WIDTH)
        )
    )
    // Only updateProgress writes this. init shows the progress, and the first launch result or a
    // launch error hides it.
    private val progressState: MutableStateFlow<Boolean> by lazy { MutableStateFlow(false) }
    private val isRemoteFlowEnabled = remoteConfigModel.isRemoteFlowEnabled

    // The subscription started by observeCurrentSubGames. It is replaced on each call and
    // cancelled on disconnect by cancelGameJobs.
    private var subGamesJob: Job? = null
    // The running launch, keyed by the id it was started for: the requested sub-game id in
    // launchSubGameFlow, or params.gameId in launchGameFromParams. reloadGame and
    // observeCurrentSubGames check this key and isActive so they do not restart a launch that is
    // already in progress.
    private var launchJob: Pair<Long, Job>? = null
    // The counting job for the latest TimerModel. setTimer cancels it before starting another, so
    // only one count writes the timer field.
    private var timerJob: Job? = null
    // Set by observeConnection. Its isActive check stops a second call from adding another
    // connectivity subscription.
    private var connectionJob: Job? = null
    // Latches to true once the sub-game stream reports a SubGame.Default whose id equals the init
    // game id. Nothing sets it back to false.
    private var isSubGameSelected: Boolean = false

    // Kotlin runs initializers and init blocks in source order, so every property above is ready
    // before these observers start. Progress is switched on here and switched off by launch
    // results, but no launch is started from init itself.
    init {
        observeNightMode()
        observeGameTimer()
        observeGameBroadcast()
        updateProgress(true)
        observeCardSectionModel()
        observeMatchCacheScoreMode()
        observeCachePenaltyModel()
        updateScreenState()
        observeFavoriteTeams()
        observeBroadcastingServiceEvents()
        observeBroadcastingServiceRunning()
    }

    // For each broadcast model, a model with neither video nor zone sends the card back to
    // INFORMATION. The open-on-start request is honoured only on the first model handled, and the
    // saved-state flag stops a recreated screen from reopening it. Example: a first model with
    // openOnStart=true and hasVideo=true switches to BROADCASTING and sets the flag. A later model
    // with no video and no zone switches to INFORMATION, and openOnStart is never checked again.
    fun observeGameBroadcast() {
        getGameBroadcastModelStreamUseCase()
            .onEach {
                gameBroadcastState.value = it
                if (!it.hasVideo && !it.hasZone) {
                    setCardTab(GameScreenCardTabsType.INFORMATION)
                }
                if (savedStateHandle.get<Boolean>(KEY_OPEN_BROADCAST_HANDLED) != true) {
                    if (it.openOnStart && it.hasVideo) {
                        setCardTab(GameScreenCardTabsType.BROADCASTING)
                    }
                    savedStateHandle[KEY_OPEN_BROADCAST_HANDLED] = true
                }
            }
            .launchInSafe(viewModelScope, Throwable::printStackTrace)
    }

    // Each new timer model restarts the local countdown through setTimer.
    fun observeGameTimer() {
        getTimerModelStreamUseCase()
            .onEach {
                setTimer(it)
            }
            .launchInSafe(viewModelScope, Throwable::printStackTrace)
    }

    // This observer and the next two collect on the io dispatcher, and each writes a single field
    // of gameInfoState. An error goes to errorHandler. Because catch completes the flow, that
    // stream then stops for the rest of the view model's life.
    fun observeCachePenaltyModel() {
        viewModelScope.launch(dispatchers.io) {
            getCachePenaltyModelStreamUseCase()
                .onEach { penalty ->
                    gameInfoState.update { it.copy(penalty = penalty) }
                }
                .catch {
                    errorHandler.handleError(it)
                }
                .collect()
        }
    }

    fun observeCardSectionModel() {
        viewModelScope.launch(dispatchers.io) {
            getCardSectionModelStreamUseCase()
                .onEach { cardSection ->
                    gameInfoState.update { it.copy(cardSection = cardSection) }
                }
                .catch {
                    errorHandler.handleError(it)
                }
                .collect()
        }
    }

    fun observeMatchCacheScoreMode() {
        viewModelScope.launch(dispatchers.io) {
            getMatchScoreModelStreamUseCase()
                .onEach { matchScore ->
                    gameInfoState.update { it.copy(matchScore = matchScore) }
                }
                .catch {
                    errorHandler.handleError(it)
                }
                .collect()
        }
    }

    // Only ShowCard events are acted on; every other service event type is filtered out.
    fun observeBroadcastingServiceEvents() {
        getBroadcastingServiceEventStreamUseCase()
            .filterIsInstance<BroadcastingServiceEvent.ShowCard>()
            .onEach { setCardTab(GameScreenCardTabsType.BROADCASTING) }
            .launchInSafe(viewModelScope, Throwable::printStackTrace)
    }

    // Once the broadcasting service reports that it is running, the card moves to INFORMATION; a
    // false value changes nothing.
    fun observeBroadcastingServiceRunning() {
        getBroadcastingServiceRunningStreamUseCase()
            .onEach { if (it) setCardTab(GameScreenCardTabsType.INFORMATION) }
            .launchInSafe(viewModelScope, Throwable::printStackTrace)
    }

    // Chooses the content from showBetting. When it is true, the full game screen is shown for the
    // current game and sub-game. When it is false, related games are shown for the same champ with
    // the error animation set. updateGameState later forces showBetting to true and sends
    // Fullscreen once game details arrive.
    fun updateScreenState() {
        viewActions.value =
            if (gameContentState.value.showBetting) {
                GameViewAction.Fullscreen(
                    gameContentState.value.gameId,
                    gameContentState.value.subGameId,
                    gameContentState.value.live,
                    gameScreenInitParams.screenKey,
                    gameScreenInitParams.sportId
                )
            } else {
                GameViewAction.Related(
                    RelatedParams(
                        gameContentState.value.live,
                        gameContentState.value.gameId,
                        gameContentState.value.champId,
                        RelatedParams.ScreenType.SPORT_GAME_SCREEN,
                        LottieSet.ERROR
                    )
                )
            }
    }

    override fun onToolbarMenuClicked() {
        gameToolbarViewModelDelegate.onToolbarMenuClicked()
    }

    // When match info is expanded, back becomes a Back view action and does not reach the toolbar
    // delegate.
    override fun onBackPressed() {
        if (gameInfoState.value.matchInfoState.isExpanded()) {
            viewActions.value = GameViewAction.Back
        } else {
            gameToolbarViewModelDelegate.onBackPressed()
        }
    }

    override fun onToolbarReset() {
        gameToolbarViewModelDelegate.onToolbarReset()
    }

    override fun onToolbarPaused() {
        gameToolbarViewModelDelegate.onToolbarPaused()
    }

    // The early return means a repeated tap on the tab already selected is not tracked a second
    // time.
    override fun onInformationSelected() {
        if (isInformationTab()) return
        gamesScreenAnalyticsTracker.trackInformationOpened(gameContentState.value.sportId)
        setCardTab(GameScreenCardTabsType.INFORMATION)
    }

    // Going fullscreen from the video or the zone card moves the card back to INFORMATION.
    fun onVideoEvent(broadcastingVideoEvent: BroadcastingVideoEvent) {
        when (broadcastingVideoEvent) {
            BroadcastingVideoEvent.Fullscreen -> setCardTab(GameScreenCardTabsType.INFORMATION)
        }
    }

    fun onZoneEvent(broadcastingZoneEvent: BroadcastingZoneEvent) {
        when (broadcastingZoneEvent) {
            BroadcastingZoneEvent.Fullscreen -> setCardTab(GameScreenCardTabsType.INFORMATION)
        }
    }

    // Selecting the tab already shown does nothing. For analytics, a broadcastPosition of 0 is
    // tracked as video and any other position as zone. The broadcasting service is stopped before
    // the card switches.
    override fun onBroadcastTabSelected() {
        if (cardTabsState.value.tabType == GameScreenCardTabsType.BROADCASTING) return

        if (cardTabsState.value.broadcastPosition == 0) trackBroadcastType(GameBroadcastType.VIDEO)
        else trackBroadcastType(GameBroadcastType.ZONE)

        gameBroadcastingServiceFactory.stopService()

        setCardTab(GameScreenCardTabsType.BROADCASTING)
    }

    // An equal position is ignored, so analytics and saved state change only on a real move.
    override fun onBroadcastPositionChanged(newPosition: Int) {
        if (cardTabsState.value.broadcastPosition != newPosition) {
            gamesScreenAnalyticsTracker.trackCardChanged(gameContentState.value.sportId)
            savedStateHandle[KEY_BROADCAST_POSITION] = newPosition
            cardTabsState.update { it.copy(broadcastPosition = newPosition) }
        }
    }

    // Unlike the position callback, this tracks and saves on every call, even when the identity is
    // unchanged.
    override fun onCardIdentityChanged(cardIdentity: CardIdentity) {
        gamesScreenAnalyticsTracker.trackCardChanged(gameContentState.value.sportId)
        savedStateHandle[KEY_INFO_CARD_IDENTITY] = cardIdentity
        cardTabsState.update { it.copy(identity = cardIdentity) }
    }

    override fun toolbarStateFlow(): Flow<GameToolbarState> = gameToolbarViewModelDelegate.getToolbarState()

    fun progressFlow(): Flow<Boolean> = progressState

    fun cardTabsStateFlow(): Flow<CardTabsStateModel> = cardTabsState.map { it.toUiModel() }

    // The mapping runs on the default dispatcher. A null from toUiModel is dropped, so the view
    // keeps its last model.
    fun gameInfoFlow(): Flow<GameInfoStateModel> {
        return gameInfoState
            .map { it.toUiModel(resourceManager) }
            .filterNotNull()
            .flowOn(dispatchers.default)
    }

    // The tab state is read when each broadcast model arrives, so a tab change on its own does not
    // emit a new video model.
    fun gameVideoFlow(): Flow<GameVideoStateModel> =
        gameBroadcastState.filterNotNull().map { it.toUiModel(cardTabsState.value) }

    // isBettingDisabled was read once at construction, so every emitted model uses that same
    // value.
    fun gameContentFlow(): Flow<GameContentStateModel> =
        gameContentState.map { it.toUiModel(isBettingDisabled) }

    fun viewActionsFlow(): Flow<GameViewAction> = viewActions

    override fun toolbarEventFlow(): Flow<GameToolbarEvent> = gameToolbarViewModelDelegate.getToolbarEvents()

    fun backgroundStateFlow(): Flow<BackgroundStateModel> = backgroundState.map { it.toUiModel(apiEndPoint) }

    fun isInformationTab() = cardTabsState.value.tabType == GameScreenCardTabsType.INFORMATION

    // VIDEO and ZONE each send their own label along with the current sport id; any other
    // broadcast type sends nothing.
    fun trackBroadcastType(gameBroadcastType: GameBroadcastType) {
        when (gameBroadcastType) {
            GameBroadcastType.VIDEO -> gamesScreenAnalyticsTracker.trackBroadcastOpened(
                gameContentState.value.sportId,
                "video"
            )
            GameBroadcastType.ZONE -> gamesScreenAnalyticsTracker.trackBroadcastOpened(
                gameContentState.value.sportId,
                "examplezone"
            )
            else -> Unit
        }
    }

    // With the remote flow enabled, the init ids choose the path. Equal game and sub-game ids, or
    // a sub-game id of 0, relaunch the main game; any other pair relaunches the sub-game. Example:
    // gameId 10 and subGameId 10 launch game 10, while gameId 10 and subGameId 25 call
    // launchSubGameFlow(25, 10, ...). The live flag comes from the delegate's launch params having
    // the LIVE condition.
    fun reloadGame() {
        if (isRemoteFlowEnabled) {
            val launchGameParams = gameScenarioStateViewModelDelegate.getLaunchParams()
            when {
                gameScreenInitParams.gameId == gameScreenInitParams.subGameId ->
                    launchGameFromParams(launchGameParams)

                gameScreenInitParams.subGameId == 0L ->
                    launchGameFromParams(launchGameParams)

                else ->
                    launchSubGameFlow(
                        subGameId = gameScreenInitParams.subGameId,
                        gameId = gameScreenInitParams.gameId,
                        isLive = launchGameParams.conditionType == LaunchGameScenarioParams.GameConditionType.LIVE,
                        sportId = launchGameParams.sportId,
                        hasGameInsights = remoteConfigModel.hasGameInsights
                    )
            }
        } else {
            if (launchJob?.second?.isActive == true) {
                return // ignore if already launching
            }
            val launchGameParams = gameScenarioStateViewModelDelegate.getLaunchParams()
            launchGameFromParams(launchGameParams)
        }
    }

    // Only the launch and sub-game jobs stop; the timer, broadcast and state observers keep
    // running.
    fun cancelGameJobs() {
        cancelJob(launchJob?.second)
        cancelJob(subGamesJob)
    }

    fun observeCurrentSubGames() {
        // The previous subscription is cancelled first, so repeated reconnects keep a single
        // collector.
        subGamesJob?.let { cancelJob(it) }
        subGamesJob = getCurrentSubGameModelStreamUseCase()
            .onEach { subGame ->
                if (isSubGameSelected.not()) {
                    isSubGameSelected = subGame is SubGame.Default && subGame.id == gameScreenInitParams.gameId
                }
                // A sub-game whose launch is already active under the same key is not launched
                // again.
                if (subGame.id == launchJob?.first && launchJob?.second?.isActive == true) {
                    return@onEach
                }
                // An id that differs from its gameId marks a real sub-game, which is launched as
                // one. Example: SubGame(id 25, gameId 10) calls launchSubGameFlow(25, 10, ...) and
                // keys launchJob with 25.
                if (subGame.id != subGame.gameId) {
                    val launchGameParams = gameScenarioStateViewModelDelegate.getLaunchParams()
                    launchSubGameFlow(
                        subGameId = subGame.id,
                        gameId = subGame.gameId,
                        isLive = launchGameParams.conditionType == LaunchGameScenarioParams.GameConditionType.LIVE,
                        sportId = launchGameParams.sportId,
                        hasGameInsights = remoteConfigModel.hasGameInsights
                    )
                } else {
                    // This branch handles the main game entry. An active launch of the init game
                    // is kept while no sub-game has been selected. Otherwise the running launch is
                    // cancelled and the main game is launched again; once a sub-game has been
                    // selected, the launch uses the entry's gameId.
                    if (launchJob?.first == gameScreenInitParams.gameId && isSubGameSelected.not() &&
                        launchJob?.second?.isActive == true) return@onEach
                    cancelJob(launchJob?.second)
                    if (isSubGameSelected) {
                        val launchGameParams = gameScenarioStateViewModelDelegate.getLaunchParams()
                            .copy(gameId = subGame.gameId)
                        launchGameFromParams(launchGameParams)
                    } else {
                        val launchGameParams = gameScenarioStateViewModelDelegate.getLaunchParams()
                        launchGameFromParams(launchGameParams)
                    }
                }
            }
            .launchInSafe(viewModelScope, Throwable::printStackTrace)
    }

    fun launchSubGameFlow(
        subGameId: Long,
        gameId: Long,
        isLive: Boolean,
        sportId: Long,
        hasGameInsights: Boolean,
    ) {
        // Any running launch is cancelled. The new job is keyed by the requested subGameId before
        // the substitution below, so observeCurrentSubGames compares against the id it sent.
        cancelJob(launchJob?.second)
        launchJob = subGameId to viewModelScope.launch(dispatchers.io) {
            // A sub game id of -746 is launched with the main game id
            val newSubGameId = if (subGameId == -746L) gameId else subGameId
            val launchGame = launchSubGameScenario.execute(
                newSubGameId,
                isLive,
                gameId,
                sportId,
                hasGameInsights
            )
            // Every result is handed to handleSubGameResult. An error hides the progress, goes to
            // errorHandler and ends this launch.
            launchGame
                .onEach {
                    handleSubGameResult(it, gameId)
                }
                .catch {
                    updateProgress(false)
                    errorHandler.handleError(it)
                }
                .collect()
        }
    }

    // Each result is handled in its own coroutine on io, so results may be processed in parallel
    // and are not guaranteed to finish in order. Failures are only printed.
    fun handleSubGameResult(
        result: LaunchSubGameResult,
        gameId: Long,
    ) {
        viewModelScope.launchSafe(Throwable::printStackTrace, context = dispatchers.io) {
            handleLaunchSubGameScenarioResultScenario.handle(gameId, result)
        }
    }

    // Replaces launchJob with a job keyed by params.gameId and does not cancel the previous job
    // here. observeCurrentSubGames cancels before calling this, and the non-remote reloadGame path
    // returns while a launch is still active.
    fun launchGameFromParams(params: LaunchGameScenarioParams) {
        launchJob =
            params.gameId to viewModelScope.launch(dispatchers.io) {
                val launchGame = launchGameScenario(
                    params,
                    remoteConfigModel.hasGameInsights,
                    isRemoteFlowEnabled
                )
                // Results reach handleLaunchResult in arrival order. An error hides the progress
                // and is passed to errorHandler.
                launchGame
                    .onEach(::handleLaunchResult)
                    .catch {
                        updateProgress(false)
                        errorHandler.handleError(it)
                    }
                    .collect()
            }
    }

    // Every result hides the progress. It is also passed, together with the zone config, to the
    // result scenario in a separate io coroutine, which runs independently of the state changes
    // below.
    fun handleLaunchResult(launchGameScenarioResult: LaunchGameResult) {
        updateProgress(false)
        viewModelScope.launchSafe(Throwable::printStackTrace, context = dispatchers.io) {
            handleLaunchGameScenarioResultScenario.handle(
                launchGameScenarioResult,
                zoneConfigUseCase.get()
            )
        }
        // Transfer progress keeps the stub shown without the loader and sets startTime from the
        // time left. Example: 90000 ms left gives Millis(90000). A transfer start shows the stub
        // in its loading state.
        when (launchGameScenarioResult) {
            LaunchGameResult.LoadingResult.TransferStarted ->
                gameContentState.value = gameContentState.value.copy(showStub = true, stubLoading = true)
            is LaunchGameResult.LoadingResult.GameDetails -> {
                // Loading details and live details both go through updateGameState, and the champ
                // id is also passed as the special event id.
                val gameModel = launchGameScenarioResult.gameDetails
                updateGameState(
                    statGameId = gameModel.statGameId,
                    gameId = gameModel.gameId,
                    live = gameModel.live,
                    specialEventId = gameModel.champId,
                    sportId = gameModel.sportId,
                    champId = gameModel.champId
                )
            }
            is LaunchGameResult.LiveResult.Terminated -> handleTerminateResult(launchGameScenarioResult.gameId)
            is LaunchGameResult.LiveResult.GameChanged -> openNextGame(launchGameScenarioResult.gameId)
            is LaunchGameResult.LiveResult.GameDetails -> {
                val gameModel = launchGameScenarioResult.gameDetails
                updateGameState(
                    statGameId = gameModel.statGameId,
                    gameId = gameModel.gameId,
                    live = gameModel.live,
                    specialEventId = gameModel.champId,
                    sportId = gameModel.sportId,
                    champId = gameModel.champId
                )
            }
            is LaunchGameResult.TransferResult.Progress ->
                gameContentState.value = gameContentState.value.copy(
                    showStub = true,
                    stubLoading = false,
                    startTime = TimeValue.Type.Millis(launchGameScenarioResult.timeLeft.millis)
                )
            is LaunchGameResult.TransferResult.Terminated -> handleTerminateResult(launchGameScenarioResult.gameId)
            is LaunchGameResult.TransferResult.Success -> {
                // Success hides the stub, sets the start time back to zero and resets the card
                // identity to its initial value.
                gameContentState.value = gameContentState.value.copy(
                    showStub = false,
                    stubLoading = false,
                    startTime = TimeValue.Type.Millis(0L)
                )
                resetCardIdentity()
            }
        }
    }

    // When the game ends, the screen is replaced by statistics if they are available, otherwise by
    // related games for the current game and champ. Both branches read gameContentState at that
    // moment, so statGameId comes from the last updateGameState.
    fun handleTerminateResult(gameId: Long) {
        viewModelScope.launchSafe(Throwable::printStackTrace) {
            when (statisticAvailableUseCase.check(gameId)) {
                StatisticAvailableUseCase.Result.NotAvailable -> router.replaceScreen(
                    relatedScreenFactory.getRelatedScreen(
                        RelatedParams(
                            gameContentState.value.live,
                            gameContentState.value.gameId,
                            gameContentState.value.champId,
                            RelatedParams.ScreenType.RELATED_GAMES_SCREEN,
                            LottieSet.ERROR
                        )
                    )
                )
                StatisticAvailableUseCase.Result.Available -> router.replaceScreen(
                    statisticScreenFactory.getStatisticScreen(
                        gameContentState.value.statGameId,
                        gameContentState.value.sportId
                    )
                )
            }
        }
    }

    // The emit runs in a new coroutine, so the value lands after this call returns. Because a
    // StateFlow ignores equal values, repeated hides produce a single emission.
    fun updateProgress(visible: Boolean) {
        viewModelScope.launch { progressState.emit(visible) }
    }

    fun observeConnection() {
        // The isActive guard means only one subscription exists at a time. Events are collected on
        // the main dispatcher. A connected event reloads the game and, with the remote flow
        // enabled, restarts the sub-game observer. A lost connection cancels the launch and
        // sub-game jobs, so the next connected event starts them again.
        if (connectionJob?.isActive != true) {
            connectionJob = connectionObserver.connectionState()
                .onEach { isConnected ->
                    if (isConnected) {
                        reloadGame()
                        if (isRemoteFlowEnabled) observeCurrentSubGames()
                    } else {
                        cancelGameJobs()
                    }
                }
                .launchIn(viewModelScope + dispatchers.main)
        }
    }

    fun openNextGame(nextGameId: Long) {
        viewActions.value = GameViewAction.OpenGame(nextGameId)
    }

    fun updateGameState(
        statGameId: String,
        gameId: Long,
        live: Boolean,
        specialEventId: Long,
        sportId: Long,
        champId: Long
    ) {
        // The switch from related games to the full screen happens only when showBetting was
        // false, and the action is sent before the state below is updated.
        val isNotFullscreen = !gameContentState.value.showBetting
        if (isNotFullscreen) {
            viewActions.value =
                GameViewAction.Fullscreen(
                    gameId,
                    gameId,
                    live,
                    gameScreenInitParams.screenKey,
                    sportId
                )
        }

        // Applies the loaded ids and forces showBetting to true, then mirrors them into saved
        // state so a recreated screen restores this game.
        gameContentState.update {
            it.copy(
                showBetting = true,
                statGameId = statGameId,
                gameId = gameId,
                sportId = sportId,
                champId = champId,
                live = live
            ).also { state ->
                savedStateHandle[KEY_GAME_ID] = state.gameId
                savedStateHandle[KEY_CHAMP_ID] = state.champId
                savedStateHandle[KEY_LIVE] = state.live
                savedStateHandle[KEY_SHOW_BETTING] = state.showBetting
            }
        }

        // The id passed as specialEventId selects a special-event background only when it appears
        // in the special events list and is not -1L. Otherwise only sportId changes, and any
        // specialEventId set earlier is kept. Example: with list ids 5 and 7, id 7 sets
        // specialEventId to 7, while id 9 only updates sportId.
        val backgroundEventList = getSpecialEventInfoUseCase()
        val isEventValid = backgroundEventList.any { it.id == specialEventId }
        if (isEventValid && specialEventId != -1L) {
            backgroundState.update {
                it.copy(specialEventId = specialEventId)
            }
        } else {
            backgroundState.update {
                it.copy(sportId = sportId)
            }
        }
    }

    fun switchToBroadcasting() {
        setCardTab(GameScreenCardTabsType.BROADCASTING)
    }

    fun observeFavoriteTeams() {
        // Collected on the main dispatcher. An error is routed through showError, which may post
        // an Error view action, and it ends the stream.
        viewModelScope.launch(dispatchers.main) {
            getFavoriteTeamsStreamsUseCase()
                .onEach { favoriteTeamIds ->
                    gameInfoState.update { it.copy(favoriteTeamIds = favoriteTeamIds) }
                }
                .catch { showError(it) }
                .collect()
        }
    }

    fun setCardTab(tab: GameScreenCardTabsType) {
        // Every tab change, whether it comes from the view or from a stream, is saved so the
        // restored tab matches the last one.
        cardTabsState.update {
            it.copy(tabType = tab).also { state ->
                savedStateHandle[KEY_TAB_TYPE] = state.tabType
            }
        }
    }

    fun resetCardIdentity() {
        // Called after a transfer succeeds, so the card starts again from its initial identity.
        cardTabsState.update {
            it.copy(identity = CardIdentity.initial())
        }
    }

    fun setMatchInfoState(matchInfoContainerState: MatchInfoContainerState) {
        // The stored state decides whether onBackPressed emits Back or defers to the toolbar
        // delegate.
        gameInfoState.update { it.copy(matchInfoState = matchInfoContainerState) }
    }

    private fun showError(throwable: Throwable) {
        // favoritesErrorHandler interprets the throwable. When it calls back with a resource id,
        // that id becomes an Error view action.
        favoritesErrorHandler.handle(throwable) { errorResId ->
            viewActions.value = GameViewAction.Error(errorResId)
        }
    }

    fun observeNightMode() {
        // Keeps isNightMode in step with theme changes after the synchronous read made at
        // construction.
        getThemeStreamUseCase()
            .onEach {
                backgroundState.update { backgroundState ->
                    backgroundState.copy(isNightMode = Theme.isDarkTheme(it))
                }
            }
            .launchInSafe(viewModelScope, Throwable::printStackTrace)
    }

    fun onStadiumImageClicked(position: Int, imageList: List<String>) {
        viewModelScope.launch {
            // tryEmit on a MutableStateFlow sets the value directly and never suspends.
            viewActions.tryEmit(GameViewAction.Stadium(position, imageList))
        }
    }

    fun openStatistic(statGameId: String) {
        // Pushes the statistics screen for the given id with the init sport id.
        // handleTerminateResult, by contrast, replaces the current screen.
        router.navigateTo(
            statisticScreenFactory.getStatisticScreen(
                statGameId,
                gameScreenInitParams.sportId
            )
        )
    }

    fun openPlayerScreen(playerId: String) {
        // Uses the current game id as a string and the current sport id, either of which
        // updateGameState may have changed from the init values.
        router.navigateTo(
            statisticScreenFactory.getPlayerScreen(
                gameContentState.value.gameId.toString(),
                gameContentState.value.sportId,
                playerId
            )
        )
    }

    fun navigateBack() {
        router.exit()
    }

    fun resetViewAction() {
        // Returning to Empty lets the next action be delivered, even one equal to the last.
        viewActions.value = GameViewAction.Empty
    }

    fun releaseScreenComponent() {
        // Releases the components registered under this screen's key.
        GameScreenComponents.release(gameScreenInitParams.screenKey)
    }

    fun setTimer(timerModel: TimerModel) {
        // Cancelling first means the timer field follows only the newest model. A model that
        // arrives mid-count restarts counting from that model.
        timerJob?.cancel()
        timerJob = countTimerUseCase.count(timerModel)
            .onEach { time ->
                gameInfoState.update {
                    it.copy(timer = time)
                }
            }
            .launchInSafe(viewModelScope, Throwable::printStackTrace)
    }

    fun cancelConnectionJob() {
        connectionJob?.cancel()
    }

    override fun onCleared() {
        // The connectivity job is cancelled before the base onCleared runs.
        cancelConnectionJob()
        super.onCleared()
    }

    fun updateBackgroundSize(backgroundHeight: Int, backgroundWidth: Int) {
        // Only the first size is kept. Once a size is set, whether by an earlier call or from
        // saved state, later sizes are ignored. Example: 600x400 arriving when nothing is stored
        // is saved and applied; a later 700x500 is dropped.
        if (backgroundState.value.height == null && backgroundState.value.width == null) {
            savedStateHandle[KEY_BACKGROUND_HEIGHT] = backgroundHeight
            savedStateHandle[KEY_BACKGROUND_WIDTH] = backgroundWidth
            backgroundState.update {
                it.copy(
                    height = backgroundHeight,
                    width = backgroundWidth
                )
            }
        }
    }

    fun onFavoriteStateChange(teamId: Long, favorite: Boolean) {
        // The replayCache of a StateFlow holds just its current value, so this reads the current
        // sport id. Tracking happens before the authorization step. The update itself runs on the
        // main dispatcher inside router.runAuthorized, and its failures are sent to showError.
        val sportId = gameContentState.replayCache.firstOrNull()?.sportId ?: 0L
        gamesScreenAnalyticsTracker.trackFavoriteTeam(sportId, favorite)
        router.runAuthorized {
            viewModelScope.launchSafe(::showError, context = dispatchers.main) {
                updateFavoriteTeamScenario.execute(teamId, favorite)
            }
        }
    }

    companion object {
        /**
         * These are the SavedStateHandle keys. Every value written under them is read back at
         * construction, except KEY_OPEN_BROADCAST_HANDLED, which observeGameBroadcast checks.
         */
        private const val KEY_TAB_TYPE = "KEY_TAB_TYPE"
        private const val KEY_BROADCAST_POSITION = "KEY_BROADCAST_POSITION"
        private const val KEY_INFO_CARD_IDENTITY = "KEY_INFO_CARD_IDENTITY"
        private const val KEY_BACKGROUND_HEIGHT = "KEY_BACKGROUND_HEIGHT"
        private const val KEY_BACKGROUND_WIDTH = "KEY_BACKGROUND_WIDTH"
        private const val KEY_SHOW_BETTING = "KEY_SHOW_BETTING"
        private const val KEY_GAME_ID = "KEY_GAME_ID"
        private const val KEY_CHAMP_ID = "KEY_CHAMP_ID"
        private const val KEY_LIVE = "KEY_LIVE"
        private const val KEY_OPEN_BROADCAST_HANDLED = "KEY_OPEN_BROADCAST_HANDLED"
    }
}
