/*
 * Drives a game card screen: it builds the starting state from saved values and screen params,
 * then keeps that state current from many data streams. At construction, init starts one
 * collection per stream, and each folds its emissions into the state through updateState. Fields
 * that must outlive recreation are mirrored into SavedStateHandle under keys that
 * createInitialState reads back. User actions arrive through handleAction; a favorite action
 * starts watching connectivity, which starts or cancels the launch game flow, and
 * handleResultDataType routes that flow's results to state changes, side effects or navigation.
 * Connection, launch and timer jobs are held in fields so that each is either guarded against a
 * second start or replaced.
 */
package org.melvorix.renbeno.advanced.impl.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import broadcasting.GetBroadcastingServiceEventStreamUseCase
import broadcasting.GetBroadcastingServiceRunningStreamUseCase
import broadcastingevents.BroadcastingServiceEvent
import com.melvorix.onexcore.themes.Theme
import com.melvorix.onexcore.utils.ext.cancelJob
import di.ComponentReleaser
import coroutines.CoroutineDispatchers
import favoriteteams.GetFavoriteTeamsStreamsUseCase
import gamemodels.GameDetailsModel
import gamemodels.SubGame
import evdedex.EvdeDexStateModel
import gameusecases.CacheScoreModelStreamUseCase
import gameusecases.CachePenaltyModelStreamUseCase
import gameusecases.CardSectionModelStreamUseCase
import gameusecases.CountTimerUseCase
import gameusecases.CurrentSubGameModelStreamUseCase
import gameusecases.GameBroadcastModelStreamUseCase
import gameusecases.GameCommonStateStreamUseCase
import gameusecases.GameDetailsModelStreamUseCase
import gameusecases.GetTimerModelStreamUseCase
import gameusecases.HandleLaunchGameResultScenario
import gameusecases.LaunchGameScenario
import gameusecases.MarketsStateModelStreamUseCase
import gameusecases.SubGamesStreamUseCase
import gameusecases.ZoneConfigUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import launchmodels.LaunchGameResult
import app.renbeno.mapper2.GameCardStateMapper
import router.Router
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.renbeno.advanced.api.RenbeNoAdvancedScreenParams
import org.melvorix.renbeno.advanced.impl.presentation.models.CardInfoGame
import org.melvorix.renbeno.advanced.impl.presentation.state.CardExpandType
import org.melvorix.renbeno.core.domain.models.LaunchGameScenarioParams
import org.melvorix.ui_common.utils.collectSafe
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchSafe
import org.galtalin.core.viewmodel.udf.UdfBaseViewModel
import uistate.stateStore
import quickbet.RegistrationAnalytics
import quickbet.RegistrationConfig
import quickbet.RegistrationRouter
import relatedscreen.RelatedScreenFactory
import resources.ResourceManager
import specialevent.GetSpecialEventInfoUseCase
import uistate.UiStateMapper
import statistic.StatisticAvailableUseCase
import statisticscreen.StatisticScreenFactory
import themeusecase.GetThemeStreamUseCase
import themeusecase.GetThemeUseCase
import time.TimeModel
import timer.TimerModel
import url.UrlBuilder

/**
 * Constructor parameters without val, which are params and the last three use cases, are only read
 * while the superclass arguments, the initializers and createInitialState run, so they are not
 * kept as properties.
 */
public class EvdeDexViewModel(
    private val savedStateHandle: SavedStateHandle,
    params: RenbeNoAdvancedScreenParams,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val router: Router,
    private val componentKey: String,
    private val getGameCommonStateStreamUseCase: GameCommonStateStreamUseCase,
    private val getGameDetailsModelStreamUseCase: GameDetailsModelStreamUseCase,
    private val getMarketsStateModelStreamUseCase: MarketsStateModelStreamUseCase,
    private val checkQuickBetEnabledUseCase: RegistrationConfig,
    private val setQuickBetEnabledUseCase: RegistrationAnalytics,
    private val getQuickBetStateFlowUseCase: RegistrationRouter,
    private val getCurrentSubGameModelStreamUseCase: CurrentSubGameModelStreamUseCase,
    private val getThemeStreamUseCase: GetThemeStreamUseCase,
    private val getTimerModelStreamUseCase: GetTimerModelStreamUseCase,
    private val countTimerUseCase: CountTimerUseCase,
    private val getGameBroadcastModelStreamUseCase: GameBroadcastModelStreamUseCase,
    private val getCardSectionModelStreamUseCase: CardSectionModelStreamUseCase,
    private val getMatchScoreModelStreamUseCase: CacheScoreModelStreamUseCase,
    private val getCachePenaltyModelStreamUseCase: CachePenaltyModelStreamUseCase,
    private val getFavoriteTeamsStreamsUseCase: GetFavoriteTeamsStreamsUseCase,
    private val getBroadcastingServiceEventStreamUseCase: GetBroadcastingServiceEventStreamUseCase,
    private val getBroadcastingServiceRunningStreamUseCase: GetBroadcastingServiceRunningStreamUseCase,
    private val connectionObserver: ConnectionObserver,
    private val launchGameScenario: LaunchGameScenario,
    private val handleLaunchGameScenarioResultScenario: HandleLaunchGameResultScenario,
    private val zoneConfigUseCase: ZoneConfigUseCase,
    private val getSpecialEventInfoUseCase: GetSpecialEventInfoUseCase,
    private val resourceManager: ResourceManager,
    private val statisticAvailableUseCase: StatisticAvailableUseCase,
    private val statisticScreenFactory: StatisticScreenFactory,
    private val relatedScreenFactory: RelatedScreenFactory,
    private val getSubGamesStreamUseCase: SubGamesStreamUseCase,
    getRemoteConfigUseCase: GetRemoteConfigUseCase,
    isBettingDisabledUseCase: IsBettingDisabledUseCase,
    getThemeUseCase: GetThemeUseCase
) : UdfBaseViewModel<EvdeDexAction, EvdeDexUiState, EvdeDexSideEffect, EvdeDexStateModel>(
    {
        // createInitialState lives in the companion because superclass constructor arguments are
        // evaluated before this instance exists, so they cannot call its members; the store lambda
        // then wraps that same initial state in GameCardStateMapper.
        createInitialState(
            params = params,
            savedStateHandle = savedStateHandle,
            isBettingDisabledUseCase = isBettingDisabledUseCase,
            getThemeUseCase = getThemeUseCase,
            componentKey = componentKey
        )
    },
    stateStore { initialState ->
        createStateStore(resourceManager, initialState)
    }
) {
    // Both keys end with the screen's game id, so game id 42 gives "KEY_GAME_ID42";
    // createInitialState builds the same strings to read these values back.
    private val gameIdKey: String = KEY_GAME_ID + params.gameId
    private val gameTypeKey: String = KEY_GAME_TYPE + params.gameId
    // Kept so that observeConnection can skip a second start while it runs, and so that
    // ReloadClick and onCleared can cancel it.
    private var connectionJob: Job? = null
    // Checked by launchGameFlow to avoid parallel launches, and cancelled by observeConnection
    // when the connection drops.
    private var launchGameJob: Job? = null
    // Read once, when the view model is built; every launchGameFlow call passes its
    // isGameLaunchEnabled flag to the scenario.
    private val remoteConfig = getRemoteConfigUseCase()
    // Holds the running countdown so that startTimer can cancel it before starting the next one.
    private var timerJob: Job? = null

    // Each call launches its own collection in viewModelScope, so the order only decides which
    // collection starts first; connection watching and the launch flow are not started here.
    init {
        observeGameDetailsModel()
        observeSubGames()
        observeCurrentMarketsState()
        observeQuickBetState()
        observeGameCommonState()
        observeNightMode()
        observeGameTimer()
        observeGameBroadcast()
        observeCardSectionModel()
        observeMatchCacheScoreMode()
        observeCachePenaltyModel()
        observeFavoriteTeams()
        observeBroadcastingServiceEventStream()
        observeBroadcastingServiceRunningStream()
    }

    // If checkQuickBetEnabledUseCase returns true, quick bet is turned off through
    // setEnabled(false) and the menu is dismissed; otherwise HideMenuDialog is emitted inside
    // router.runAction.
    private fun onQuickBetClicked() {
        if (checkQuickBetEnabledUseCase()) {
            setQuickBetEnabledUseCase.setEnabled(false)
            emitEvent(EvdeDexSideEffect.DismissMenuDialog)
        } else {
            router.runAction {
                emitEvent(EvdeDexSideEffect.HideMenuDialog)
            }
        }
    }

    private fun navigateBack() {
        router.exit()
    }

    // The dialog params are taken from the state as it is at the moment of the click.
    private fun onDetailsClicked() {
        emitEvent(
            EvdeDexSideEffect.ShowMenuDialog(
                currentState().toActionMenuDialogParams()
            )
        )
    }

    // Runs in its own coroutine, so handleResultDataType can call it without waiting; failures are
    // only printed. NotAvailable opens the related screen built from the current state, and
    // Available opens the statistic screen. statGameId stays "" until applyGameDetailsState has
    // copied it from game details.
    private fun handleTerminateResult(gameId: Long) {
        viewModelScope.launchSafe({ throwable -> throwable.printStackTrace() }) {
            when (statisticAvailableUseCase.check(gameId)) {
                StatisticAvailableUseCase.Result.NotAvailable -> {
                    router.navigateTo(
                        relatedScreenFactory.getRelatedScreen(
                            currentState().toRelatedParams()
                        )
                    )
                }

                StatisticAvailableUseCase.Result.Available -> {
                    router.navigateTo(
                        // the statistic is the statistic service's game, as the game's menu and player taps name it
                        statisticScreenFactory.getStatisticScreen(
                            currentState().statGameId,
                            currentState().sportId
                        )
                    )
                }
            }
        }
    }

    // Only ShowCard events pass the filter. The when has no else branch, so Broadcasting and Zone
    // are the two subtypes it maps, to the BROADCASTING and ZONE cards.
    private fun observeBroadcastingServiceEventStream() {
        getBroadcastingServiceEventStreamUseCase().filterIsInstance<BroadcastingServiceEvent.ShowCard>()
            .onEach {
                val type = when (it) {
                    is BroadcastingServiceEvent.ShowCard.Broadcasting -> CardInfoGame.Type.BROADCASTING
                    is BroadcastingServiceEvent.ShowCard.Zone -> CardInfoGame.Type.ZONE
                }
                updateState {
                    copy(currentGameInfoCardType = type).apply {
                        // The card type is stored by its enum name so that createInitialState can
                        // restore it with valueOf; apply returns the copy unchanged to
                        // updateState.
                        savedStateHandle[KEY_CURRENT_CARD_TYPE] = currentGameInfoCardType?.name
                    }
                }
            }.collectSafe(viewModelScope) { throwable -> throwable.printStackTrace() }
    }

    // The running flag is copied into state exactly as emitted, with no filtering.
    private fun observeBroadcastingServiceRunningStream() {
        getBroadcastingServiceRunningStreamUseCase()
            .onEach {
                updateState {
                    copy(broadcastingRun = it)
                }
            }.collectSafe(viewModelScope) { throwable -> throwable.printStackTrace() }
    }

    // Each emitted penalty model replaces the previous one in state.
    private fun observeCachePenaltyModel() {
        getCachePenaltyModelStreamUseCase()
            .onEach {
                val cachePenaltyModel = it
                updateState {
                    copy(cachePenaltyModel = cachePenaltyModel)
                }
            }.collectSafe(viewModelScope) { throwable -> throwable.printStackTrace() }
    }

    // The initial state sets isLoading to true, and the first card section emission clears it, so
    // loading ends on card data rather than on game details.
    private fun observeCardSectionModel() {
        getCardSectionModelStreamUseCase()
            .onEach {
                val cardSectionModel = it
                updateState {
                    copy(isLoading = false, cardSectionModel = cardSectionModel)
                }
            }.collectSafe(viewModelScope) { throwable -> throwable.printStackTrace() }
    }

    // Returns early while an earlier collection is active, so repeated FavoriteClick actions do
    // not stack collectors. A true value calls launchGameFlow, which ignores the call while a
    // launch job is active. A false value cancels the launch job, so the next true starts a fresh
    // one.
    private fun observeConnection() {
        if (connectionJob != null && connectionJob?.isActive == true) return
        connectionJob = connectionObserver.connectionState()
            .onEach { connection ->
                if (connection) {
                    launchGameFlow()
                } else {
                    launchGameJob?.cancelJob()
                }
            }
            .collectSafe(viewModelScope) { throwable -> throwable.printStackTrace() }
    }

    // The favorite team list is stored as emitted, replacing the empty list set in the initial
    // state.
    private fun observeFavoriteTeams() {
        getFavoriteTeamsStreamsUseCase()
            .onEach {
                val teams = it
                updateState {
                    copy(favoriteTeamModelList = teams)
                }
            }.collectSafe(viewModelScope) { throwable -> throwable.printStackTrace() }
    }

    // The shown card switches to BROADCASTING only when a broadcast is both available and has auto
    // switch enabled, and that choice is persisted; otherwise only the broadcast model is stored
    // and the current card stays.
    private fun observeGameBroadcast() {
        getGameBroadcastModelStreamUseCase()
            .onEach {
                val newBroadcast = it
                when {
                    newBroadcast.broadcastAvailable && newBroadcast.autoSwitchEnabled -> {
                        updateState {
                            copy(
                                gameBroadcastModel = newBroadcast,
                                currentGameInfoCardType = CardInfoGame.Type.BROADCASTING
                            ).apply {
                                savedStateHandle[KEY_CURRENT_CARD_TYPE] = currentGameInfoCardType?.name
                            }
                        }
                    }
                    else -> {
                        updateState {
                            copy(gameBroadcastModel = newBroadcast)
                        }
                    }
                }
            }.collectSafe(viewModelScope) { throwable -> throwable.printStackTrace() }
    }

    // Every new timer model restarts the countdown through startTimer.
    private fun observeGameTimer() {
        getTimerModelStreamUseCase()
            .onEach {
                startTimer(it)
            }
            .collectSafe(viewModelScope) { throwable -> throwable.printStackTrace() }
    }

    // Each emitted score model replaces the previous one in state.
    private fun observeMatchCacheScoreMode() {
        getMatchScoreModelStreamUseCase()
            .onEach {
                val matchCacheScoreModel = it
                updateState {
                    copy(
                        matchCacheScoreModel = matchCacheScoreModel
                    )
                }
            }.collectSafe(viewModelScope) { throwable -> throwable.printStackTrace() }
    }

    // The theme is reduced to a dark mode flag by Theme.isDarkTheme.
    private fun observeNightMode() {
        getThemeStreamUseCase()
            .onEach {
                updateState {
                    copy(isNightModeEnable = Theme.isDarkTheme(it))
                }
            }.collectSafe(viewModelScope) { throwable -> throwable.printStackTrace() }
    }

    // Collected on the io dispatcher by a QuickBetStateCollector that is given this view model.
    private fun observeQuickBetState() {
        viewModelScope.launch(coroutineDispatchers.io) {
            getQuickBetStateFlowUseCase().collect(
                QuickBetStateCollector(this@EvdeDexViewModel)
            )
        }
    }

    // duelAvailable becomes true when at least one emitted sub game is a SubGame.Duel; an empty
    // list gives false.
    public fun observeSubGames() {
        getSubGamesStreamUseCase()
            .onEach {
                val isDuelAvaliable = it.filterIsInstance<SubGame.Duel>().isNotEmpty()
                updateState {
                    copy(
                        duelAvailable = isDuelAvaliable
                    )
                }
            }.collectSafe(viewModelScope) { throwable -> throwable.printStackTrace() }
    }

    // Cancelling the earlier job first leaves a single countdown writing timerModel; without it,
    // every earlier counter would keep writing too.
    private fun startTimer(timerModel: TimerModel) {
        timerJob?.cancel()
        timerJob = countTimerUseCase.count(timerModel)
            .onEach { model ->
                updateState {
                    copy(timerModel = model)
                }
            }
            .collectSafe(viewModelScope) { throwable -> throwable.printStackTrace() }
    }

    // Runs on the io dispatcher. The zone config is fetched and the result is passed to the result
    // scenario handler before the when below changes state, emits or navigates.
    private fun handleResultDataType(launchGameScenarioResult: LaunchGameResult) {
        viewModelScope.launchSafe(
            { throwable -> throwable.printStackTrace() },
            context = coroutineDispatchers.io
        ) {
            val zoneConfig = zoneConfigUseCase.get()
            handleLaunchGameScenarioResultScenario.handle(launchGameScenarioResult, zoneConfig)
            // Both Terminated results go to handleTerminateResult, and both GameDetails results go
            // to handleGameDetailsUpdate.
            when (launchGameScenarioResult) {
                is LaunchGameResult.LiveResult.Terminated -> handleTerminateResult(launchGameScenarioResult.gameId)
                is LaunchGameResult.LiveResult.Broadcast -> emitEvent(
                    EvdeDexSideEffect.UpdateBroadcasting(
                        launchGameScenarioResult.broadcast
                    )
                )

                is LaunchGameResult.LoadingResult.TransferStarted -> updateState {
                    // TransferStarted hides sub games and marks the transfer as running; only
                    // showSubGames is persisted here.
                    copy(
                        showSubGames = false,
                        transferContinue = true
                    ).apply {
                        savedStateHandle[KEY_SHOW_SUB_GAMES] = showSubGames
                    }
                }

                is LaunchGameResult.LoadingResult.GameDetails -> handleGameDetailsUpdate(
                    gameDetails = launchGameScenarioResult.gameDetails
                )

                is LaunchGameResult.TransferResult.Terminated -> handleTerminateResult(launchGameScenarioResult.gameId)
                is LaunchGameResult.TransferResult.Completed -> updateState {
                    // Completed clears both transfer flags, sets the time left to a zero duration
                    // and returns to the COMMON card.
                    copy(
                        transferContinue = false,
                        transferFailed = false,
                        transferTimeLeft = TimeModel.Duration.Value(0L),
                        currentGameInfoCardType = CardInfoGame.Type.COMMON
                    )
                }

                is LaunchGameResult.TransferResult.Progress -> updateState {
                    // Progress stores the remaining time exactly as reported.
                    copy(transferTimeLeft = launchGameScenarioResult.timeLeft)
                }

                is LaunchGameResult.LiveResult.GameDetails -> handleGameDetailsUpdate(launchGameScenarioResult.gameDetails)
            }
        }
    }

    // Game details are applied first, which persists the id, champ id, live flag and showSubGames;
    // then the special events are searched for one whose id equals the game's champId.
    public fun handleGameDetailsUpdate(gameDetails: GameDetailsModel) {
        updateState {
            applyGameDetailsState(gameDetails, this@EvdeDexViewModel)
        }
        // A game of a special event gets that event's background image.
        getSpecialEventInfoUseCase().any { specialEvent ->
            if (specialEvent.id == gameDetails.champId) {
                // any stops at the first event whose id matches. A champId of -1L ends the search
                // without setting a background, and a non-matching event returns false so that the
                // search goes on. With champId 7 and events 3 then 7, event 3 is skipped and event
                // 7 sets the background.
                if (gameDetails.champId == -1L) return@any true
                updateState {
                    applyGameBackground(this@EvdeDexViewModel, gameDetails)
                }
                return@any true
            } else {
                return@any false
            }
        }
    }

    // Returns while a launch job is active, so connection events and direct calls cannot run two
    // scenarios at once. The params are read from the state when the coroutine starts. Each result
    // goes to handleResultDataType, and catch prints upstream errors so that collect ends
    // normally.
    public fun launchGameFlow() {
        if (launchGameJob?.isActive == true) return
        launchGameJob =
            viewModelScope.launchSafe(
                { throwable -> throwable.printStackTrace() },
                context = coroutineDispatchers.io
            ) {
                val params = currentState().toLaunchGameScenarioParams()
                launchGameScenario(params, remoteConfig.isGameLaunchEnabled, true)
                    .onEach(this@EvdeDexViewModel::handleResultDataType)
                    .catch { throwable -> throwable.printStackTrace() }
                    .collect()
            }
    }

    // flatMapLatest cancels the markets stream of the previous sub game id each time the current
    // sub game changes, so only the latest sub game's markets reach CurrentMarketsCollector.
    public fun observeCurrentMarketsState() {
        viewModelScope.launch(coroutineDispatchers.io) {
            getCurrentSubGameModelStreamUseCase()
                .map { subGame -> subGame.id }
                .flatMapLatest { subGameId -> getMarketsStateModelStreamUseCase(subGameId) }
                .collect(CurrentMarketsCollector(this@EvdeDexViewModel))
        }
    }

    // distinctUntilChanged drops consecutive equal common states before GameCommonStateCollector
    // sees them.
    public fun observeGameCommonState() {
        viewModelScope.launch(coroutineDispatchers.io) {
            getGameCommonStateStreamUseCase().distinctUntilChanged()
                .collect(GameCommonStateCollector(this@EvdeDexViewModel))
        }
    }

    // Collected on the io dispatcher by a GameDetailsCollector that is given this view model.
    public fun observeGameDetailsModel() {
        viewModelScope.launch(coroutineDispatchers.io) {
            getGameDetailsModelStreamUseCase()
                .collect(GameDetailsCollector(this@EvdeDexViewModel))
        }
    }

    // Each action maps to one handler: Back exits through the router, Share opens the menu, Info
    // runs the quick bet toggle, Favorite starts connection watching, Reload cancels it, and
    // Refresh calls refresh.
    override fun handleAction(action: EvdeDexAction) {
        when (action) {
            EvdeDexAction.BackClick -> navigateBack()
            EvdeDexAction.ShareClick -> onDetailsClicked()
            EvdeDexAction.InfoClick -> onQuickBetClicked()
            EvdeDexAction.FavoriteClick -> observeConnection()
            EvdeDexAction.ReloadClick -> {
                // After this cancel, the guard in observeConnection lets the next FavoriteClick
                // start a new collector.
                connectionJob?.cancel()
            }

            EvdeDexAction.RefreshClick -> {
                refresh()
            }
        }
    }

    // The condition type is derived from the live, transfer and finished flags. It is persisted by
    // name under gameTypeKey so that createInitialState can read it back with valueOf.
    public fun updateGameFlags(
        gameId: Long,
        live: Boolean,
        transfer: Boolean,
        finished: Boolean
    ) {
        updateState {
            copy(
                gameId = gameId,
                live = live,
                gameConditionType = LaunchGameScenarioParams.GameConditionType.of(
                    live,
                    transfer,
                    finished
                )
            ).apply {
                savedStateHandle[gameIdKey] = this.gameId
                savedStateHandle[KEY_LIVE] = this.live
                savedStateHandle[gameTypeKey] = this.gameConditionType.name
            }
        }
    }

    // The connection job is cancelled and the component stored under componentKey is released
    // before the base class cleanup runs; the other jobs run in viewModelScope, which the
    // framework cancels on clear.
    override fun onCleared() {
        connectionJob?.cancel()
        ComponentReleaser.release(componentKey)
        super.onCleared()
    }

    public companion object {
        /**
         * KEY_GAME_ID and KEY_GAME_TYPE are used as prefixes that get the game id appended; the
         * other four keys are used as they stand.
         */
        private const val KEY_GAME_ID = "KEY_GAME_ID"
        private const val KEY_GAME_TYPE = "KEY_GAME_TYPE"
        private const val KEY_LIVE = "KEY_LIVE"
        private const val KEY_CHAMP_ID = "KEY_CHAMP_ID"
        private const val KEY_SHOW_SUB_GAMES = "KEY_SHOW_SUB_GAMES"
        private const val KEY_CURRENT_CARD_TYPE = "KEY_CURRENT_CARD_TYPE"

        /**
         * Each restorable field prefers the value from savedStateHandle. Game id and live flag
         * fall back to params, showSubGames falls back to true, and champ id and card type fall
         * back to null. quickBetAvailable is the inverse of IsBettingDisabledUseCase, and night
         * mode follows the current theme.
         */
        private fun createInitialState(
            params: RenbeNoAdvancedScreenParams,
            savedStateHandle: SavedStateHandle,
            isBettingDisabledUseCase: IsBettingDisabledUseCase,
            getThemeUseCase: GetThemeUseCase,
            componentKey: String
        ): EvdeDexStateModel {
            val gameIdKey = KEY_GAME_ID + params.gameId
            val gameTypeKey = KEY_GAME_TYPE + params.gameId
            val gameId: Long = savedStateHandle.get<Long>(gameIdKey) ?: params.gameId
            val live: Boolean = savedStateHandle.get<Boolean>(KEY_LIVE) ?: params.live
            val sportId = params.sportId
            // Betting disabled returning true gives quickBetAvailable false, and returning false
            // gives true.
            val quickBetEnable = !isBettingDisabledUseCase.invoke()
            val subGameId = params.subGameId
            val champId: Long? = savedStateHandle.get<Long>(KEY_CHAMP_ID)
            val isNightMode = Theme.isDarkTheme(getThemeUseCase.invoke())
            val showSubGames = savedStateHandle.get<Boolean>(KEY_SHOW_SUB_GAMES) ?: true
            val transferTimeLeft = TimeModel.Duration.Value(0L)
            // valueOf reads back the name written by the card type savers; when nothing is stored,
            // the card type is null.
            val currentCardInfoType: CardInfoGame.Type? =
                savedStateHandle.get<String>(KEY_CURRENT_CARD_TYPE)
                    ?.let { CardInfoGame.Type.valueOf(it) }
            // When no condition name was saved for this game, it is derived from params.live
            // alone, with transfer and finished both false.
            val gameConditionType: LaunchGameScenarioParams.GameConditionType =
                savedStateHandle.get<String>(gameTypeKey)
                    ?.let { LaunchGameScenarioParams.GameConditionType.valueOf(it) }
                    ?: LaunchGameScenarioParams.GameConditionType.of(
                        params.live,
                        false,
                        false
                    )
            // The unnamed false values are matched by position, so reordering the
            // EvdeDexStateModel parameters would move them to other fields.
            return EvdeDexStateModel(
                gameId = gameId,
                statGameId = "",
                constId = null,
                live = live,
                sportId = sportId,
                subGameId = subGameId,
                champId = champId,
                gameConditionType = gameConditionType,
                componentKey = componentKey,
                false,
                false,
                quickBetAvailable = quickBetEnable,
                marketsAvailable = false,
                statisticAvailable = false,
                false,
                duelAvailable = false,
                subscriptionAvailable = false,
                broadcastingRun = false,
                isNightModeEnable = isNightMode,
                specialEventBackgroundUrl = "",
                isLoading = true,
                showSubGames = showSubGames,
                transferContinue = false,
                transferFailed = false,
                transferTimeLeft = transferTimeLeft,
                gameBroadcastModel = null,
                currentGameInfoCardType = currentCardInfoType,
                cardSectionModel = null,
                timerModel = null,
                matchCacheScoreModel = null,
                cachePenaltyModel = null,
                cardExpandType = CardExpandType.NORMAL,
                favoriteTeamModelList = emptyList()
            )
        }

        private fun createStateStore(
            resourceManager: ResourceManager,
            initialState: EvdeDexStateModel
        ): UiStateMapper<EvdeDexStateModel, EvdeDexUiState> {
            // The mapper is built once, from the initial state and resourceManager, and serves as
            // the base class's UI state store.
            return GameCardStateMapper(initialState, resourceManager)
        }

        /**
         * Copies the fields from the game details, ends any transfer and shows sub games again. It
         * runs inside updateState's reducer and takes the view model so that it can write to
         * savedStateHandle under the per-game gameIdKey. champId is written as the state already
         * holds it, because this copy leaves it unchanged.
         */
        private fun EvdeDexStateModel.applyGameDetailsState(
            gameDetails: GameDetailsModel,
            model: EvdeDexViewModel
        ): EvdeDexStateModel {
            val newState = copy(
                gameId = gameDetails.gameId,
                statGameId = gameDetails.statGameId,
                constId = gameDetails.constId,
                marketsAvailable = gameDetails.marketsAvailable,
                statisticAvailable = gameDetails.statisticAvailable,
                subscriptionAvailable = gameDetails.subscriptionAvailable,
                live = gameDetails.live,
                transferContinue = false,
                showSubGames = true,
                sportId = gameDetails.sportId
            )
            model.savedStateHandle[model.gameIdKey] = newState.gameId
            model.savedStateHandle[KEY_CHAMP_ID] = newState.champId
            model.savedStateHandle[KEY_LIVE] = newState.live
            model.savedStateHandle[KEY_SHOW_SUB_GAMES] = newState.showSubGames
            return newState
        }

        private fun EvdeDexStateModel.applyGameBackground(
            model: EvdeDexViewModel,
            gameDetails: GameDetailsModel
        ): EvdeDexStateModel {
            // resourceManager.formatPath places champId into the path's %s placeholder, and
            // UrlBuilder turns that path into the URL stored as specialEventBackgroundUrl; champId
            // 12 puts 12 in that path segment.
            return copy(
                specialEventBackgroundUrl = UrlBuilder()
                    .imagePath(
                        model.resourceManager.formatPath(
                            "/static/img/android/TopChamps/%s/backgrounds/Game_Screen.png",
                            gameDetails.champId
                        )
                    )
                    .build()
            )
        }
    }
}
