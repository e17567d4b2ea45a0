/*
 * Turns the stream of short game models for one game id into header states for a two-team header.
 * getHeaderFlow maps each emitted model through createHeaderState, and createSuccessState builds a
 * HeaderInfo from the event status, looks up the sport and sub status, and maps everything with
 * HeaderMapper. updateRemoteHeaderData asks for a refresh. A failure other than cancellation sets
 * errorState, which restarts the header flow with the error flag on.
 */
package org.melvorix.statistic.statistic_core.presentation.delegates

import resources.ResourceManager
import headermapper.HeaderMapper
import headermodels.HeaderInfo
import model.HeaderUiModel
import statistic.domain.game.ShortGameModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import java.util.concurrent.CancellationException
import org.melvorix.statistic.domain.model.shortgame.EventStatusType
import org.melvorix.statistic.domain.model.shortgame.ShortGameSource
import org.melvorix.statistic.statistic_core.domain.models.StatisticDictionariesTypeModel
import org.melvorix.statistic.statistic_core.domain.usecases.CancelAutoBetUseCase
import org.melvorix.statistic.statistic_core.domain.usecases.EvdeDexUiState
import org.melvorix.statistic.statistic_core.domain.usecases.GetSportUseCase
import org.melvorix.statistic.statistic_core.domain.usecases.GetStatisticsDictionaryByTypeUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import strings.ErrorMessageKey

class TwoTeamHeaderDelegate(
    private val getShortGameFlowUseCase: CancelAutoBetUseCase,
    private val getSportUseCase: GetSportUseCase,
    private val getStatisticsDictionaryByTypeUseCase: GetStatisticsDictionaryByTypeUseCase,
    private val errorHandler: ErrorHandler,
    private val updateShortGameUseCase: EvdeDexUiState,
    private val resourceManager: ResourceManager,
    private val gameId: String
) {

    /**
     * Error flag shared by updateRemoteHeaderData (writer) and getHeaderFlow (reader). Only
     * updateRemoteHeaderData writes it, and only ever to true, so after one failed update it stays
     * on for the life of this delegate.
     */
    private val errorState = MutableStateFlow(value = false)

    sealed interface HeaderState {
        data object Empty : HeaderState
        data object Error : HeaderState
        class Success(val headerModel: HeaderUiModel) : HeaderState
    }

    /**
     * Each new errorState value starts another collection of the game flow. flatMapLatest cancels the
     * earlier collection, so only emissions with the current error flag are produced.
     * Because errorState is a StateFlow, setting the same value again restarts nothing.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getHeaderFlow(): Flow<HeaderState> =
        errorState.flatMapLatest { isError ->
            getShortGameFlowUseCase(gameId)
                .map { shortGameModel -> createHeaderState(shortGameModel, isError) }
        }

    /**
     * Picks the state from where the model came from. The error flag only affects network data.
     * For example, after a failed update a cached model still gives Success, but a network model
     * gives Error.
     */
    private suspend fun createHeaderState(
        shortGameModel: ShortGameModel,
        isError: Boolean
    ): HeaderState {
        return when (shortGameModel.source) {
            ShortGameSource.CACHE -> createSuccessState(shortGameModel)
            ShortGameSource.NETWORK -> if (isError) HeaderState.Error else createSuccessState(
                shortGameModel
            )

            // An empty source gives Empty without reading the model's status or date.
            ShortGameSource.EMPTY -> HeaderState.Empty
        }
    }

    private suspend fun createSuccessState(shortGameModel: ShortGameModel): HeaderState.Success {
        val headerInfo = when (shortGameModel.eventStatus) {
            // Unknown and result-upon-completion statuses are shown the same way as a scheduled
            // line, with only the date.
            EventStatusType.UNKNOWN,
            EventStatusType.GAME_STATUS_RESULT_UPON_COMPLETION,
            EventStatusType.GAME_STATUS_LINE -> HeaderInfo.Scheduled(dateInfo = shortGameModel.dateInfo)

            EventStatusType.GAME_STATUS_LIVE -> HeaderInfo.Live(subStatus = getSubStatus(shortGameModel))

            EventStatusType.GAME_STATUS_RESULT -> HeaderInfo.Finished(
                dateInfo = shortGameModel.dateInfo,
                subStatus = getSubStatus(shortGameModel)
            )
        }
        // The sport is fetched again for every emitted model, because nothing here caches it.
        val sport = getSportUseCase.getSport(shortGameModel.sportId)
        return HeaderState.Success(
            headerModel = HeaderMapper.toHeaderUiModel(
                shortGameModel = shortGameModel,
                headerInfo = headerInfo,
                sport = sport.details,
                vsText = resourceManager.getString(ErrorMessageKey.vs)
            )
        )
    }

    // Any failure while loading the dictionary yields an empty sub status
    private suspend fun getSubStatus(shortGameModel: ShortGameModel): String = try {
        // A sub status id of 0 never matches, so a model with subStatusId 0 gets an empty string.
        // A missing entry or a null title also gives an empty string.
        getStatisticsDictionaryByTypeUseCase(StatisticDictionariesTypeModel.GAME_SUB_STATUS)
            .find { subStatus -> subStatus.id == shortGameModel.subStatusId && subStatus.id != 0 }
            ?.title
            .orEmpty()
    } catch (throwable: Throwable) {
        ""
    }

    /**
     * Errors are caught here rather than thrown to the caller, who only sees their effect through
     * the header flow.
     */
    suspend fun updateRemoteHeaderData() {
        try {
            updateShortGameUseCase.updateShortGame(gameId)
        } catch (t: Throwable) {
            // The handler's callback decides the state change. A cancelled update does not switch
            // the header to Error.
            errorHandler.handleError(t) { throwable, _ ->
                if (throwable !is CancellationException) {
                    errorState.value = true
                }
            }
        }
    }

    companion object
}
