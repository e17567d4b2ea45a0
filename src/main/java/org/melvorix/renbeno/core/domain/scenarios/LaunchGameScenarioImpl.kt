/*
 * Runs a game-launch screen as a small state machine kept in one shared MutableStateFlow. invoke
 * records the last action, seeds a start state from the params, then uses flatMapLatest to run the
 * stream that matches the current state. Stream results can emit a new state: line loading may
 * move to transfer, a transfer success moves to live under a new game id, and a live game change
 * swaps the id. Each new state cancels the running stream and starts the next one. In line or
 * live, incorrect-data server errors clear that user flag and re-seed the start state; every other
 * failure is reported and the whole chain retried.
 */
package org.melvorix.renbeno.core.domain.scenarios

import gameusecases.LaunchGameScenario
import gameusecases.UpdateGameCommonStateUseCase

import launchgame.GameConfig
import launchmodels.LaunchGameResult
import launchgame.LaunchGameState

import geo.GetCurrentCountryIdUseCase

import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import com.melvorix.onexuser.domain.user.UserInteractor

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry

import org.melvorix.renbeno.core.domain.models.LaunchGameScenarioParams
import gameusecases.LaunchLineGameStreamUseCase
import gameusecases.LaunchLiveGameStreamUseCase
import gameusecases.LaunchTransferGameStreamUseCase
import gameusecases.SaveLaunchGameErrorTypeUseCase

import timeunits.TimeValue.Duration.Seconds

import lastactions.SportLastActionsInteractor

import gameevents.ProgressEvents
import gameevents.ScenarioEvent

class LaunchGameScenarioImpl(
    private val launchLineGameStreamUseCase: LaunchLineGameStreamUseCase,
    private val launchLiveGameStreamUseCase: LaunchLiveGameStreamUseCase,
    private val launchTransferGameStreamUseCase: LaunchTransferGameStreamUseCase,
    private val userInteractor: UserInteractor,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val sportLastActionsInteractor: SportLastActionsInteractor,
    private val saveLaunchGameErrorTypeUseCase: SaveLaunchGameErrorTypeUseCase,
    private val updateGameCommonStateUseCase: UpdateGameCommonStateUseCase
) : LaunchGameScenario {

    /**
     * Null until initStartParams emits, so filterNotNull holds collectors back until a start state
     * exists. The flow is shared by every invoke on this instance, so a later invoke re-seeds the
     * state that earlier collectors see too.
     */
    private val stateFlow = MutableStateFlow<LaunchGameState?>(null)

    override suspend operator fun invoke(
        params: LaunchGameScenarioParams,
        hasGameInsights: Boolean,
        isNewFeedEnable: Boolean
    ): Flow<LaunchGameResult> {
        // Runs once per invoke call. The retry below only resubscribes to the returned flow, so it
        // repeats neither this line nor the seeding on the next one.
        sportLastActionsInteractor.saveLastAction(params.conditionType.live(), params.gameId)
        initStartParams(params)
        // A new state cancels the stream for the old one. StateFlow drops a value equal to the
        // current one, so emitting an unchanged state starts nothing.
        return stateFlow.filterNotNull().flatMapLatest { state ->
            when (state) {
                is LaunchGameState.LineState ->
                    launchLineGameStreamUseCase(state, hasGameInsights, isNewFeedEnable)
                        .onEach {
                            // An emit here cancels this same stream through flatMapLatest and
                            // starts the stream for the new state.
                            applyLoadingResult(it, state)
                        }.catch { cause ->
                            // On incorrect data, disable the line flag and restart from the start params
                            if (isIncorrectDataError(cause)) {
                                userInteractor.setLineEnabled(false)
                                // The start state is chosen again from params.conditionType, so a
                                // line launch comes back as a line state, rebuilt from fresh
                                // userInteractor reads.
                                initStartParams(params)
                            } else throw cause
                        }
                is LaunchGameState.LiveState -> {
                    // Same pattern as the line branch. The transfer branch below has no catch, so
                    // every error from it goes straight to retry.
                    launchLiveGameStreamUseCase(
                        state,
                        hasGameInsights,
                        isNewFeedEnable
                    ).onEach { result ->
                        applyLiveResult(result, state)
                    }.catch { cause ->
                        // On incorrect data, disable the live flag and restart from the start params
                        if (isIncorrectDataError(cause)) {
                            userInteractor.setLiveEnabled(false)
                            initStartParams(params)
                        } else throw cause
                    }
                }
                is LaunchGameState.TransferState ->
                    launchTransferGameStreamUseCase(state)
                        .onEach { result ->
                            applyTransferSuccessResult(result, state)
                        }
            }
        }.retry {
            // Report the error, then retry after a delay
            saveLaunchGameErrorTypeUseCase(ProgressEvents.ShowProgress)
            updateGameCommonStateUseCase(ScenarioEvent.GameEvent)
            // The predicate returns true for every cause, so the chain retries without limit, 8
            // seconds apart. Each retry resumes from whatever state stateFlow holds now, not from
            // the start params.
            delay(errorDelay.toMillis())
            true
        }
    }

    /**
     * Only GameChanged acts: it keeps the config and the other params and swaps in the new gameId,
     * which restarts the live stream for that game.
     */
    private suspend fun applyLiveResult(
        result: LaunchGameResult.LiveResult,
        state: LaunchGameState.LiveState
    ) {
        when (result) {
            is LaunchGameResult.LiveResult.GameChanged ->
                stateFlow.emit(
                    state.copy(
                        gameStateParams = state.gameStateParams.copy(gameId = result.gameId)
                    )
                )
            else -> Unit
        }
    }

    /**
     * A Transfer result starts a 180-second transfer state (3 × 60) with no initTime; every other
     * loading result leaves the state as it is.
     */
    private suspend fun applyLoadingResult(
        result: LaunchGameResult.LoadingResult,
        state: LaunchGameState
    ) {
        when (result) {
            is LaunchGameResult.LoadingResult.Transfer ->
                stateFlow.emit(
                    LaunchGameState.TransferState(
                        gameStateParams = state.gameStateParams,
                        timeUntilResults = Seconds(TEMPORARY_HARDCODED_TEMP_DATA_PERIOD),
                        initTime = null
                    )
                )
            else -> Unit
        }
    }

    /**
     * Country and subscription are read at the moment of success, so the live state reflects
     * current user data rather than the values from the start.
     */
    private suspend fun applyTransferSuccessResult(
        result: LaunchGameResult.TransferResult,
        state: LaunchGameState
    ) {
        when (result) {
            is LaunchGameResult.TransferResult.Success ->
                stateFlow.emit(
                    LaunchGameState.LiveState(
                        gameStateParams = state.gameStateParams.copy(gameId = result.gameId),
                        config = GameConfig(
                            countryId = getCurrentCountryIdUseCase(),
                            isSubscribed = !userInteractor.isUnsubscribed()
                        )
                    )
                )
            else -> Unit
        }
    }


    /**
     * A null cause fails the type check and gives false.
     */
    private fun isIncorrectDataError(cause: Throwable?) =
        cause is ServerException && cause.errorCode == ErrorsCode.IncorrectDataError

    private suspend fun initStartParams(params: LaunchGameScenarioParams) {
        // A failing read falls back to 0 for the sub-sport id and to false for the live flag, so
        // seeding still goes on.
        val subSportId = runCatching { userInteractor.getSubSportId() }.getOrDefault(0L)
        val isLive = runCatching { userInteractor.isLiveGame(params.conditionType.live()) }.getOrDefault(false)
        val gameStateParams = LaunchGameState.GameStateParams(
            gameId = params.gameId,
            subSportId = subSportId,
            isLiveGame = isLive,
            lastStateType = params.lastStateType
        )
        // These reads are not wrapped. A failure escapes invoke on the first call, or reaches
        // retry when seeding runs inside a catch block.
        val config = GameConfig(getCurrentCountryIdUseCase(), !userInteractor.isUnsubscribed())
        val startState = when (params.conditionType) {
            LaunchGameScenarioParams.GameConditionType.LINE ->
                LaunchGameState.LineState(
                    gameStateParams = gameStateParams,
                    config = config
                )
            // FINISHED games open through the same live state as LIVE ones.
            LaunchGameScenarioParams.GameConditionType.LIVE,
            LaunchGameScenarioParams.GameConditionType.FINISHED -> LaunchGameState.LiveState(
                gameStateParams = gameStateParams,
                config = config
            )
            LaunchGameScenarioParams.GameConditionType.TRANSFER ->
                LaunchGameState.TransferState(
                    gameStateParams = gameStateParams,
                    timeUntilResults = Seconds(TEMPORARY_HARDCODED_TEMP_DATA_PERIOD),
                    initTime = null
                )
        }
        // Emitting to a MutableStateFlow does not suspend; it replaces the current value for every
        // collector.
        stateFlow.emit(startState)
    }

    companion object {
        // Transfer period in seconds
        private const val TEMPORARY_HARDCODED_TEMP_DATA_PERIOD = 3L * 60L
        /**
         * Wait between retries after any failure that reaches retry.
         */
        private val errorDelay = Seconds(8L)
    }
}
