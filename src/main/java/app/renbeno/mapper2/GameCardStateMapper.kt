/*
 * Turns a stream of EvdeDexStateModel values into EvdeDexUiState objects. The constructor seeds
 * one state holder per model field from the first model, and builds derived holders from some of
 * them with the private map functions. Each invoke pushes the new model's fields into the holders,
 * then reads the derived states into a fresh EvdeDexUiState. Card info, game state and the status
 * badge each draw on several holders: one is named as the source, and the rest are read through
 * current(). The badge text and digits come from TimeTextFormatter. Use the update calls, not the
 * holder names, to see which model field each holder carries.
 */
package app.renbeno.mapper2

import evdedex.EvdeDexStateModel
import resources.ResourceManager
import timer.TimerModel
import cards.CardModel
import cards.CommonCardModel
import cards.ScoreCardModel
import cards.SimpleCardModel
import cards.StubCardModel
import cards.TeamStatisticCardModel
import cards.TennisWithTableCardModel
import cardsection.CardSectionModel
import broadcast.GameBroadcastModel
import app.renbeno.cardmapper.toBroadcastingCardInfo
import app.renbeno.cardmapper.mapCommonGame
import app.renbeno.cardmapper.toScoreCardInfo
import app.renbeno.cardmapper.toZoneCardInfo
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import uistate.UiStateMapper
import uistate.derivedProperty
import uistate.stateProperty
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexSubGamesState
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexUiState
import org.melvorix.renbeno.advanced.impl.presentation.models.CardInfoGame
import org.melvorix.renbeno.advanced.impl.presentation.models.CardVideoBroadcastingUiModel
import org.melvorix.renbeno.advanced.impl.presentation.models.CardZoneBroadcastingUiModel
import dates.DateFormatter
import timer.BadgeModel
import header.HeaderState
import timeformat.StartDateFormatter

/**
 * Maps each EvdeDexStateModel into EvdeDexUiState. Per-field state is seeded from the
 * first model and refreshed on every invoke.
 */
class GameCardStateMapper(
    initialStateModel: EvdeDexStateModel,
    private val resourceManager: ResourceManager,
) : UiStateMapper<EvdeDexStateModel, EvdeDexUiState> {

    /**
     * Read once from the first model's componentKey and never updated, so later models cannot
     * change the game name passed to SubGamesStateMapper.
     */
    private val gameName = initialStateModel.componentKey

    /**
     * Each holder mirrors exactly one model field; for example, isExpanded carries live and score
     * carries sportId.
     */
    private val isExpanded by stateProperty(initialStateModel.live)
    private val subtitle by stateProperty(initialStateModel.gameId)
    private val elapsedTime by stateProperty(initialStateModel.subGameId)
    private val isFavorite by stateProperty(initialStateModel.menuButtonEnabled)
    private val periodTime by stateProperty(initialStateModel.specialEventBackgroundUrl)
    private val score by stateProperty(initialStateModel.sportId)
    private val isAnimated by stateProperty(initialStateModel.isNightModeEnable)
    private val isLoading by stateProperty(initialStateModel.showSubGames)
    private val duration by stateProperty(initialStateModel.constId)
    /**
     * Holds the timer's timestamp, which is null whenever timerModel is null.
     */
    private val sportId by stateProperty(initialStateModel.timerModel?.timestamp)
    private val cardModel by stateProperty(initialStateModel.gameBroadcastModel)
    private val sportTimeInfo by stateProperty(initialStateModel.timerModel)
    private val isZoneEnabled by stateProperty(initialStateModel.transferFailed)
    private val isBroadcastEnabled by stateProperty(initialStateModel.transferContinue)
    private val eventState by stateProperty(initialStateModel.cardSectionModel)
    private val periodList by stateProperty(initialStateModel.favoriteTeamModelList)
    private val statisticsData by stateProperty(initialStateModel.matchCacheScoreModel)
    /**
     * Each derived holder names one source holder and receives its value as it; mapHeaderState
     * ignores that value and wraps isFavorite's state directly, and primaryCard and secondaryCard
     * share cardModel as their source.
     */
    private val headerState by derivedProperty(isFavorite) { mapHeaderState() }
    private val primaryCard by derivedProperty(cardModel) { mapPrimaryCard(it) }
    private val secondaryCard by derivedProperty(cardModel) { mapSecondaryCard(it) }
    /**
     * The badge also depends on isZoneEnabled and isBroadcastEnabled, which mapStatusInfo reads
     * through current() rather than as sources.
     */
    private val statusInfo by derivedProperty(sportTimeInfo) { mapStatusInfo(it) }
    private val cardInfo by derivedProperty(eventState) { mapCardInfoGame(it) }
    private val gameState by derivedProperty(isLoading) { mapGameState(it) }

    /**
     * All seventeen holders are updated before any state is read, so every derived value and
     * current() call below sees this model and not a mix with the previous one.
     */
    override fun invoke(stateModel: EvdeDexStateModel): EvdeDexUiState {
        isFavorite.update(stateModel.menuButtonEnabled)
        periodTime.update(stateModel.specialEventBackgroundUrl)
        score.update(stateModel.sportId)
        isAnimated.update(stateModel.isNightModeEnable)
        duration.update(stateModel.constId)
        isLoading.update(stateModel.showSubGames)
        cardModel.update(stateModel.gameBroadcastModel)
        isExpanded.update(stateModel.live)
        subtitle.update(stateModel.gameId)
        elapsedTime.update(stateModel.subGameId)
        isZoneEnabled.update(stateModel.transferFailed)
        isBroadcastEnabled.update(stateModel.transferContinue)
        sportTimeInfo.update(stateModel.timerModel)
        periodList.update(stateModel.favoriteTeamModelList)
        eventState.update(stateModel.cardSectionModel)
        sportId.update(stateModel.timerModel?.timestamp)
        statisticsData.update(stateModel.matchCacheScoreModel)

        // Arguments are positional, so this order must match EvdeDexUiState's constructor.
        return EvdeDexUiState(
            headerState.state(),
            formatTimerText(),
            gameState.state(),
            cardTypesState(),
            primaryCard.state(),
            secondaryCard.state(),
            cardInfo.state(),
        )
    }

    // Falls back to the formatted start date when there is no text to show.
    private fun formatTimerText(): State<String> {
        // Every invoke creates a new derivedStateOf. If periodTime (specialEventBackgroundUrl) is
        // empty, the text is the start date formatted from score (sportId) and isAnimated
        // (isNightModeEnable).
        return derivedStateOf {
            periodTime.current().ifEmpty {
                StartDateFormatter.format(
                    score.current(),
                    isAnimated.current()
                )
            }
        }
    }

    /**
     * Like formatTimerText, this builds a new derived state on each invoke, wrapping
     * buildCardTypes.
     */
    private fun cardTypesState(): State<List<CardInfoGame.Type>> {
        return derivedStateOf {
            buildCardTypes()
        }
    }

    private fun mapHeaderState(): HeaderState {
        return HeaderState(isFavorite.asState())
    }

    /**
     * A null broadcast model gives no video card, and secondaryCard below follows the same rule
     * for the zone card.
     */
    private fun mapPrimaryCard(broadcastModel: GameBroadcastModel?): CardVideoBroadcastingUiModel? {
        return if (broadcastModel != null) {
            broadcastModel.toBroadcastingCardInfo()
        } else {
            null
        }
    }

    private fun mapSecondaryCard(broadcastModel: GameBroadcastModel?): CardZoneBroadcastingUiModel? {
        return if (broadcastModel != null) {
            broadcastModel.toZoneCardInfo()
        } else {
            null
        }
    }

    private fun mapCardInfoGame(section: CardSectionModel?): CardInfoGame? {
        return when (section) {
            is CardSectionModel.GameCards -> {
                when (val card = section.cardModel) {
                    is StubCardModel -> TODO()

                    is CommonCardModel -> {
                        // If the timer or its timestamp is null, the fallback is a converter built
                        // from 0L. The favourite team list is passed as a plain value read now,
                        // while the status badge is passed as a state.
                        card.mapCommonGame(
                            statusInfo.state(),
                            sportId.current() ?: DateFormatter.Time.GameIdConverter(0L),
                            section.details,
                            resourceManager,
                            periodList.asState().value
                        )
                    }

                    is ScoreCardModel -> card.toScoreCardInfo(
                        resourceManager,
                        statusInfo.state(),
                        statisticsData.current(),
                        false,
                        periodList.asState().value
                    )

                    is SimpleCardModel -> TODO()
                    is TeamStatisticCardModel -> TODO()
                    is TennisWithTableCardModel -> TODO()
                    CardModel.SubGames -> TODO()
                }
            }
            is CardSectionModel.SubGames -> TODO()
            // With no card section there is no card info.
            null -> null
        }
    }

    /**
     * A null timer gives no badge. The transfer flag is true when either the zone or the broadcast
     * flag is set, and TimeTextFormatter then hides some digits.
     */
    private fun mapStatusInfo(timerModel: TimerModel?): BadgeModel? {
        return timerModel?.let {
            TimeTextFormatter.buildTimeModel(
                it,
                isZoneEnabled.current() || isBroadcastEnabled.current(),
                resourceManager
            )
        }
    }

    /**
     * A null subGameId (elapsedTime) is passed on as -1L.
     */
    private fun mapGameState(isShowSubGames: Boolean): EvdeDexSubGamesState {
        return SubGamesStateMapper.toSubGamesState(
            isShowSubGames,
            subtitle.current(),
            isExpanded.current(),
            duration.current(),
            gameName,
            score.current(),
            elapsedTime.current() ?: -1L,
        )
    }

    /**
     * COMMON is always first. BROADCASTING and ZONE are added only when the flag is exactly true,
     * so a null cardModel yields [COMMON], and videoAvailable true with zoneAvailable false yields
     * [COMMON, BROADCASTING].
     */
    private fun buildCardTypes(): MutableList<CardInfoGame.Type> {
        val types = mutableListOf<CardInfoGame.Type>()
        types.add(CardInfoGame.Type.COMMON)
        if (cardModel.current()?.videoAvailable == true) {
            types.add(CardInfoGame.Type.BROADCASTING)
        }
        if (cardModel.current()?.zoneAvailable == true) {
            types.add(CardInfoGame.Type.ZONE)
        }
        return types
    }
}
