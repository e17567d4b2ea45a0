/*
 * Holds one game screen's state as an immutable data class: game identifiers, feature-availability
 * flags, loading and transfer status, and optional broadcast, card, timer, score and penalty
 * models. Three mapping methods turn the current fields into parameter objects for the action menu
 * dialog, the game-launch scenario and the related-games screen. Each method reads only this
 * instance, so they can be called in any order.
 */
package evdedex

import broadcast.GameBroadcastModel
import cardsection.CardSectionModel
import core.time.models.TimeLeft
import favorites.FavoriteTeamModel
import timer.TimerModel
import matchcache.CachePenaltyModel
import scores.MatchCacheScoreModel
import org.melvorix.related.api.presentation.RelatedParams
import org.melvorix.renbeno.action_menu.api.ActionMenuDialogParams
import org.melvorix.renbeno.advanced.impl.presentation.models.CardInfoGame
import org.melvorix.renbeno.advanced.impl.presentation.state.CardExpandType
import org.melvorix.renbeno.core.domain.models.LaunchGameScenarioParams
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet

data class EvdeDexStateModel(
    val gameId: Long,
    val statGameId: String,
    val constId: Long?,
    val live: Boolean,
    val sportId: Long,
    val subGameId: Long,
    val champId: Long?,
    val gameConditionType: LaunchGameScenarioParams.GameConditionType,
    val componentKey: String,
    val quickBetEnabled: Boolean,
    val menuButtonEnabled: Boolean,
    val quickBetAvailable: Boolean,
    val marketsAvailable: Boolean,
    val statisticAvailable: Boolean,
    val filterAvailable: Boolean,
    val duelAvailable: Boolean,
    val subscriptionAvailable: Boolean,
    val broadcastingRun: Boolean,
    val isNightModeEnable: Boolean,
    val specialEventBackgroundUrl: String,
    val isLoading: Boolean,
    val showSubGames: Boolean,
    val transferContinue: Boolean,
    val transferFailed: Boolean,
    val transferTimeLeft: TimeLeft,
    val gameBroadcastModel: GameBroadcastModel?,
    val currentGameInfoCardType: CardInfoGame.Type?,
    val cardSectionModel: CardSectionModel?,
    val timerModel: TimerModel?,
    val matchCacheScoreModel: MatchCacheScoreModel?,
    val cachePenaltyModel: CachePenaltyModel?,
    val cardExpandType: CardExpandType,
    val favoriteTeamModelList: List<FavoriteTeamModel>
) {

    /**
     * Arguments are passed by position, so their order must match the ActionMenuDialogParams
     * constructor. A null constId is passed as -1.
     */
    fun toActionMenuDialogParams() = ActionMenuDialogParams(
        gameId,
        subGameId,
        statGameId,
        constId ?: -1,
        live,
        sportId,
        statisticAvailable,
        marketsAvailable,
        filterAvailable,
        duelAvailable,
        subscriptionAvailable,
        componentKey
    )

    /**
     * Only the game id, condition type and sport id are passed on. The flags and models play no
     * part in launching the scenario.
     */
    fun toLaunchGameScenarioParams() = LaunchGameScenarioParams(
        gameId,
        gameConditionType,
        sportId
    )

    /**
     * A null champId is sent as -1. The screen type is always RELATED_GAMES_SCREEN and the Lottie
     * set is always ERROR, whatever the state.
     */
    fun toRelatedParams() = RelatedParams(
        live,
        gameId,
        champId ?: -1,
        RelatedParams.ScreenType.RELATED_GAMES_SCREEN,
        LottieSet.ERROR
    )
}
