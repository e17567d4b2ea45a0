/*
 * Drives a universal cyber game screen. It merges a game-details stream, a common game-state
 * stream, the selected SettoeMezzo tab and image preloading into one CyberGameState flow. Toolbar,
 * champ info, video and match info calls are forwarded to delegates that are also handed to
 * BaseDelegateViewModel. Construction starts data and connection observation, but the game
 * scenario starts only when the view collects getLoadDataState and is cancelled when that
 * collection ends. Three Job fields keep a second scenario, data collection or connection watcher
 * from starting alongside a live one, and lottieButtonState carries a timeout flag from the retry
 * path to the next error screen.
 */
package org.melvorix.cyber.game.universal.impl.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cardcricketimages.CardCricketImages
import com.melvorix.onexcore.disciplines.CardCricketDiscipline
import com.melvorix.onexcore.disciplines.SettoeMezzoDiscipline
import com.melvorix.onexcore.disciplines.VirtualDota2Discipline
import com.melvorix.onexcore.utils.ext.cancelJob
import componentholder.CyberUniversalComponentHolder
import coroutines.CoroutineDispatchers
import gamemodel.CyberGameDetailsModel
import gamemodel.CyberGameStateModel
import gamestate.GetGameCommonStateStreamUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import lottie.LottieConfigurator
import images.ImageIdProvider.getLottieSet
import matchinfostate.CyberMatchInfoState
import navigation.CyberGamesNavigator
import org.melvorix.cyber.game.core.domain.CyberGameScenario
import org.melvorix.cyber.game.core.domain.usecases.LoadTypefaceUseCase
import org.melvorix.cyber.game.core.domain.usecases.PreloadImagesUseCase
import org.melvorix.cyber.game.core.presentation.CyberGameState
import org.melvorix.cyber.game.core.presentation.champinfo.CyberChampInfoState
import org.melvorix.cyber.game.core.presentation.champinfo.CyberChampInfoViewModel
import org.melvorix.cyber.game.core.presentation.champinfo.CyberChampInfoViewModelDelegate
import org.melvorix.cyber.game.core.presentation.gamebackground.CyberGameBackgroundUiModel as CyberBackgroundState
import org.melvorix.cyber.game.core.presentation.gamebackground.CyberGameBackgroundViewModel as CyberBackgroundViewModelDelegate
import org.melvorix.cyber.game.core.presentation.matchinfo.delegate.CyberMatchInfoViewModel
import org.melvorix.cyber.game.core.presentation.matchinfo.delegate.CyberMatchInfoViewModelDelegate
import org.melvorix.cyber.game.core.presentation.state.CyberGameScenarioStateViewModelDelegate
import org.melvorix.cyber.game.core.presentation.toolbar.CyberToolbarState
import org.melvorix.cyber.game.core.presentation.toolbar.CyberToolbarViewModel
import org.melvorix.cyber.game.core.presentation.toolbar.CyberToolbarViewModelDelegate
import org.melvorix.cyber.game.core.presentation.video.CyberVideoState
import org.melvorix.cyber.game.core.presentation.video.CyberVideoViewModel
import org.melvorix.cyber.game.core.presentation.video.CyberVideoViewModelDelegate
import org.melvorix.cyber.game.universal.api.CyberUniversalScreenParams
import org.melvorix.cyber.game.universal.impl.domain.LaunchUniversalGameScenario
import org.melvorix.cyber.game.universal.impl.presentation.settoemezzo.tabs.SettoeMezzoTabUiModel
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.cyber.section.api.domain.entity.CyberGamesParentSectionModel
import org.melvorix.game_broadcasting.api.presentation.models.events.BroadcastingLandscapeVideoEvent
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchCatching
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieButtonState
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.ui_common.viewmodel.core.BaseDelegateViewModel
import org.melvorix.uikit.components.lottie.LottieConfig
import resources.ResourceManager
import settoemezzoimages.SettoeMezzoImages
import strings.Strings
import tablet.GetTabletFlagUseCase
import testing.TestRepository
import twentyoneimages.getTwentyOneCommonImageUrls
import twentyoneimages.getTwentyOneDealerCardImageUrls
import twentyoneimages.getTwentyOnePlayerCardImageUrls
import universalstatistic.UniversalStatisticModel
import universalstream.GetCyberUniversalStreamUseCase

/**
 * The six delegates go to the base class as a list, and this class also implements four view model
 * interfaces by forwarding each call to the matching delegate.
 */
class CyberUniversalViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val screenParams: CyberUniversalScreenParams,
    private val launchUniversalGameScenario: LaunchUniversalGameScenario,
    private val getCyberUniversalStreamUseCase: GetCyberUniversalStreamUseCase,
    private val getGameCommonStateStreamUseCase: GetGameCommonStateStreamUseCase,
    private val getTabletFlagUseCase: GetTabletFlagUseCase,
    private val cyberToolbarViewModelDelegate: CyberToolbarViewModelDelegate,
    private val cyberChampInfoViewModelDelegate: CyberChampInfoViewModelDelegate,
    private val cyberVideoViewModelDelegate: CyberVideoViewModelDelegate,
    private val cyberBackgroundViewModelDelegate: CyberBackgroundViewModelDelegate,
    private val cyberGameScenarioStateViewModelDelegate: CyberGameScenarioStateViewModelDelegate,
    private val matchInfoViewModelDelegate: CyberMatchInfoViewModelDelegate,
    private val dispatchers: CoroutineDispatchers,
    private val componentName: String,
    private val connectionObserver: ConnectionObserver,
    private val resourceManager: ResourceManager,
    private val lottieConfigurator: LottieConfigurator,
    private val cyberGamesNavigator: CyberGamesNavigator,
    private val preloadImagesUseCase: PreloadImagesUseCase,
    private val testRepository: TestRepository,
    private val loadTypefaceUseCase: LoadTypefaceUseCase,
) : BaseDelegateViewModel(
    savedStateHandle,
    listOf(
        cyberToolbarViewModelDelegate,
        cyberChampInfoViewModelDelegate,
        cyberVideoViewModelDelegate,
        cyberBackgroundViewModelDelegate,
        cyberGameScenarioStateViewModelDelegate,
        matchInfoViewModelDelegate
    )
), CyberToolbarViewModel, CyberVideoViewModel, CyberChampInfoViewModel, CyberMatchInfoViewModel {

    // Kept so that observeConnection returns early while a watcher is still active.
    private var connectionObserverJob: Job? = null
    // Stays null until the first launch. launchGameScenario skips while this job is active, and
    // observeConnection relaunches only when it is non-null and no longer active.
    private var gameScenarioJob: Job? = null
    // Cancelled at the start of each observeData call, so only one collection of the game streams
    // runs at a time.
    private var observeDataJob: Job? = null

    // Nothing here assigns a new value, so the flow emits its single Unit once. Because a
    // StateFlow never completes, it then just keeps getLoadDataState open until the collector is
    // cancelled.
    private val gameSettoeMezzoCallBack: MutableStateFlow<Unit> = MutableStateFlow(Unit)

    // Read-only view for the screen; it starts as Loading until a stream sets Error or Content.
    val cyberGameState: StateFlow<CyberGameState>
        get() = _cyberGameState
    private val _cyberGameState: MutableStateFlow<CyberGameState> = MutableStateFlow(CyberGameState.Loading)

    // Starts on the COST tab. It is one of the combined sources in observeData, so each change
    // re-maps the current details with the new tab.
    private val gameSettoeMezzoTabId: MutableStateFlow<Long> =
        MutableStateFlow(SettoeMezzoTabUiModel.COST.tabId)

    // TIMER_ERROR is set only by getTimeOutError and read by showLottieError for its countdown.
    // Both error builders then reset it, so the timer value applies to one error screen only.
    private var lottieButtonState: LottieButtonState = LottieButtonState.DEFAULT_ERROR

    // Data observation starts here, before the connection watcher, but the scenario waits for the
    // view to collect getLoadDataState.
    init {
        observeData()
        observeConnection()
    }

    // Each new collection launches the scenario in onStart, unless one is already active. Since
    // the source never completes, onCompletion runs only on cancellation, e.g. when the view's
    // collecting scope ends, and then stops the scenario.
    fun getLoadDataState(): Flow<Unit> =
        gameSettoeMezzoCallBack
            .onStart { launchGameScenario() }
            .onCompletion { stopConnection() }
            .cancellable()

    // Setting the value makes the combine in observeData emit again, so showGameDetails rebuilds
    // the content for the chosen tab.
    fun updateGameSettoeMezzoTabId(id: Long) {
        gameSettoeMezzoTabId.value = id
    }

    // Used only as the button action of the not-live error, and it opens the Real page of the
    // cyber games list for the same sportId.
    private fun navigateToHome() {
        cyberGamesNavigator.navigateToCyberGames(
            screenParams.sportId,
            CyberGamesPage.Real.id,
            true,
            emptyList(),
            CyberGamesParentSectionModel.FromGame,
            CyberUniversalFragment.screenName()
        )
    }

    // Returns the background delegate's own flow, which is separate from cyberGameState.
    fun getGameState(): Flow<CyberBackgroundState> {
        return cyberBackgroundViewModelDelegate.observeBackground()
    }

    // Timer callback of the error built in showLottieError. The flag makes the next error show the
    // timer countdown. Cancelling first matters because a cancelled job reports isActive as false,
    // so launchGameScenario below does not skip.
    private fun getTimeOutError() {
        lottieButtonState = LottieButtonState.TIMER_ERROR
        gameScenarioJob?.cancel()
        // Restarts the collection of the game streams, replacing any earlier one, before the
        // scenario emits again: a model emitted with no collector is lost.
        observeData()
        launchGameScenario()
    }

    // Runs on the io dispatcher inside observeDataJob. Every flow shared or combined here lives in
    // that job's coroutine, so a restart tears the whole pipeline down.
    private fun observeData() {
        observeDataJob?.cancel()
        observeDataJob = viewModelScope.launch(dispatchers.io) {
            // Error, NotFound and Empty states are rendered directly in onEach. shareIn with
            // replay 1 lets both the combine and the preload mapping use one upstream
            // subscription, which starts on first use.
            val commonStateFlow = getGameCommonStateStreamUseCase()
                .onEach { gameState ->
                    when (gameState) {
                        is CyberGameStateModel.Error -> showLottieError()
                        is CyberGameStateModel.NotFound -> showNotLive()
                        is CyberGameStateModel.Empty -> showLive()
                        else -> Unit
                    }
                }
                .shareIn(this, SharingStarted.Lazily, 1)
            // Turns each game state into the URL list to preload, which is empty for any state
            // other than Active.
            val preloadImagesFlow = commonStateFlow.map { gameState -> getPreloadImages(gameState) }
            // Read once per observeData call, so the typeface is loaded before the combine starts.
            val (typefaceUrl, typefaceFileName) = getTypefaceParams()
            // A typeface that fails to load falls back to an empty path.
            val typefacePath = runCatching { loadTypefaceUseCase(typefaceUrl, typefaceFileName) }
                .onFailure { error -> error.printStackTrace() }
                .getOrDefault("")
            // combine emits only after all four sources have emitted once. flatMapLatest drops an
            // unfinished preload when a new URL list arrives, and the preload result itself is
            // ignored, so it only gates and re-triggers the mapping. Error and NotFound are
            // skipped because onEach has already shown them. Empty passes, so details arriving
            // later replace its empty content.
            combine(
                getCyberUniversalStreamUseCase(),
                commonStateFlow,
                gameSettoeMezzoTabId,
                preloadImagesFlow.flatMapLatest { images -> preloadImagesUseCase(images) }
            ) { (gameDetails, statistic), gameState, selectedTabId, _ ->
                if (gameState !is CyberGameStateModel.Error && gameState !is CyberGameStateModel.NotFound) {
                    showGameDetails(gameDetails, statistic, selectedTabId, typefacePath)
                }
            }
                .catch { error -> error.printStackTrace() }
                .collect()
        }
    }

    // Replaces the whole state with Content built by mapToUiModels. The tablet flag is read again
    // on every call.
    fun showGameDetails(
        gameDetails: CyberGameDetailsModel,
        statistic: UniversalStatisticModel,
        selectedTabId: Long,
        typefacePath: String,
    ) {
        _cyberGameState.value = CyberGameState.Content(
            mapToUiModels(
                gameDetails,
                selectedTabId,
                statistic,
                getTabletFlagUseCase(),
                resourceManager,
                typefacePath
            )
        )
    }

    // Forwarded unchanged to the match info delegate, as is onTeamClick below.
    override fun teamName(teamName: String) {
        matchInfoViewModelDelegate.teamName(teamName)
    }

    override fun onTeamClick(teamName: String) {
        matchInfoViewModelDelegate.onTeamClick(teamName)
    }

    // Remote font path and local file name for the disciplines that use their own typeface.
    fun getTypefaceParams(): Pair<String, String> {
        // Only this one gameId of the VirtualDota2 discipline gets its own font. The same pair of
        // checks selects the TwentyOne images in getPreloadImages.
        if (screenParams.subSportId == VirtualDota2Discipline.id && screenParams.gameId == 2095742L) {
            return "/static/img/ImgDefault/Esports/Virtual/TwentyOne/Dota2/Font/Comic%20Sans%20MS.ttf" to
                "twenty_one_dota_font.ttf"
        }
        if (screenParams.subSportId == CardCricketDiscipline.id) {
            return "/static/img/ImgDefault/Esports/Virtual/CardCricket/Font/Unbounded-Bold.ttf" to
                "card_cricket_font.ttf"
        }
        // Any other discipline gets two empty strings.
        return "" to ""
    }

    // Non-Active states yield no URLs. SettoeMezzo and CardCricket get fixed lists whatever the
    // game holds. For the TwentyOne game, the common URLs are joined with player and dealer card
    // URLs from activeState.game, so a new hand yields a new list and restarts preloading.
    fun getPreloadImages(gameState: CyberGameStateModel): List<String> {
        val activeState = gameState as? CyberGameStateModel.Active ?: return emptyList()
        return if (screenParams.subSportId == SettoeMezzoDiscipline.id) {
            SettoeMezzoImages.getImageUrls()
        } else if (screenParams.subSportId == CardCricketDiscipline.id) {
            CardCricketImages.getImageUrls()
        } else if (screenParams.subSportId == VirtualDota2Discipline.id && screenParams.gameId == 2095742L) {
            getTwentyOneCommonImageUrls() +
                getTwentyOnePlayerCardImageUrls(activeState.game) +
                getTwentyOneDealerCardImageUrls(activeState.game)
        } else {
            emptyList()
        }
    }

    // Releases this screen's component, keyed by componentName, before the base class clears the
    // delegates.
    override fun onViewModelCleared() {
        CyberUniversalComponentHolder.release(componentName)
        super.onViewModelCleared()
    }

    // Match info, toolbar, champ info and video calls from here on are passed straight to their
    // delegates, except getChampInfoState.
    override fun getState(): Flow<CyberMatchInfoState> {
        return matchInfoViewModelDelegate.getState()
    }

    override fun getToolbarState(): Flow<CyberToolbarState> {
        return cyberToolbarViewModelDelegate.getToolbarState()
    }

    override fun onChampNameClick(name: String) {
        cyberChampInfoViewModelDelegate.onChampNameClick(name)
    }

    override fun onChampInfoClick() {
        cyberChampInfoViewModelDelegate.onChampInfoClick()
    }

    override fun onRulesClick(backgroundUrl: String, rulesRes: Int) {
        cyberChampInfoViewModelDelegate.onRulesClick(backgroundUrl, rulesRes)
    }

    // The game state value is dropped. Combining with it makes the champ info emit again each time
    // the game state changes, and since a StateFlow always holds a value, this adds no wait for
    // the first item.
    override fun getChampInfoState(): Flow<CyberChampInfoState> {
        return combine(
            cyberChampInfoViewModelDelegate.getChampInfoState(),
            _cyberGameState
        ) { champInfoState, _ -> champInfoState }
    }

    override fun onMatchInfoNavigateBack() {
        cyberToolbarViewModelDelegate.onMatchInfoNavigateBack()
    }

    override fun onMoreClick() {
        cyberToolbarViewModelDelegate.onMoreClick()
    }

    override fun onBackPressed() {
        cyberToolbarViewModelDelegate.onBackPressed()
    }

    override fun onStatisticClick() {
        matchInfoViewModelDelegate.onStatisticClick()
    }

    override fun onMatchInfoClick() {
        matchInfoViewModelDelegate.onMatchInfoClick()
    }

    override fun onLandscapeVideoEvent(result: BroadcastingLandscapeVideoEvent) {
        cyberVideoViewModelDelegate.onLandscapeVideoEvent(result)
    }

    override fun stopVideo() {
        cyberVideoViewModelDelegate.stopVideo()
    }

    override fun getVideoState(): StateFlow<CyberVideoState> {
        return cyberVideoViewModelDelegate.getVideoState()
    }

    override fun reset() {
        cyberToolbarViewModelDelegate.reset()
    }

    // Returns early while a scenario runs, so repeated collection of getLoadDataState does not
    // start duplicates. Failures go to onException through launchCatching.
    private fun launchGameScenario() {
        val job = gameScenarioJob
        if (job != null && job.isActive) {
            return
        }
        gameScenarioJob = viewModelScope.launchCatching(::onException) {
            // The scenario reports its progress through the state delegate's listener and is keyed
            // by sportId.
            launchUniversalGameScenario.launch(
                CyberGameScenario.Params(
                    cyberGameScenarioStateViewModelDelegate.getScenarioStateListener(),
                    screenParams.sportId
                )
            )
        }
    }

    // Restarts a finished game scenario once the connection is back.
    private fun observeConnection() {
        // Leaves an active watcher in place, so a second call does not subscribe twice.
        val initVideoOnStart: Job? = connectionObserverJob
        if (initVideoOnStart != null) {
            if (initVideoOnStart.isActive) {
                return
            }
        }
        // Runs on the default dispatcher. On each connected emission, the scenario is relaunched
        // only if it ran before and has ended. A null job means the view has not collected yet, so
        // reconnecting never starts the first launch.
        connectionObserverJob = connectionObserver.connectionState()
            .onEach { connected: Boolean ->
                if (connected) {
                    val prevGameScenarioJob: Job? = gameScenarioJob
                    if (prevGameScenarioJob != null && !prevGameScenarioJob.isActive) {
                        launchGameScenario()
                    }
                }
            }
            .launchIn(viewModelScope + dispatchers.default)
    }

    // Built with the current lottieButtonState countdown and getTimeOutError as the timer action.
    // The state is reset after the config is made, so the countdown is used once.
    private fun showLottieError() {
        val animation: LottieSet = getLottieSet(screenParams.subSportId)
        val dataRetrievalError: Int = Strings.data_retrieval_error
        val tryAgainText: Int = Strings.try_again_text
        val countdownTime: Long = lottieButtonState.countdownTime
        val timerCallback: () -> Unit = this::getTimeOutError
        val lottieConfig: LottieConfig = lottieConfigurator.getLottieConfig(
            animation,
            dataRetrievalError,
            tryAgainText,
            timerCallback,
            countdownTime
        )
        _cyberGameState.value = CyberGameState.Error(lottieConfig)
        lottieButtonState = LottieButtonState.DEFAULT_ERROR
    }

    private fun showLive() {
        // Shows content with no items, which the combine in observeData replaces once game details
        // arrive.
        _cyberGameState.value = CyberGameState.Content(emptyList())
    }

    // The button leads back to the games list through navigateToHome, and no countdown is passed.
    private fun showNotLive() {
        _cyberGameState.value = CyberGameState.Error(
            lottieConfigurator.getLottieConfig(
                getLottieSet(screenParams.subSportId),
                Strings.game_in_live_not_found,
                Strings.go_to_game_list,
                this::navigateToHome
            )
        )
        lottieButtonState = LottieButtonState.DEFAULT_ERROR
    }

    // Only prints the stack trace, so a failed scenario leaves the job inactive, which lets
    // observeConnection relaunch it on reconnect.
    private fun onException(throwable: Throwable) {
        throwable.printStackTrace()
    }

    // Runs when the view stops collecting getLoadDataState. Only the scenario job is cancelled,
    // while data observation and the connection watcher keep running.
    private fun stopConnection() {
        gameScenarioJob.cancelJob()
    }
}
