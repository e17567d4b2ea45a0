/*
 * Converts the classic game screen's state objects into the UI models it draws: card tabs, match
 * info, broadcast, content and background. Each function reads only its receiver and the one
 * dependency passed in, such as the resource manager, the betting switch or the API endpoint.
 * Match info is the one mapping that can return null.
 */
package org.melvorix.renbeno.classic.impl.presentation

import app.renbeno.mapper2.TimeTextFormatter
import broadcast.GameBroadcastModel
import cards.CommonCardModel
import cards.ScoreCardModel
import cardsection.CardSectionModel
import endpoints.ApiEndPoint
import org.example.client.R
import org.melvorix.renbeno.classic.impl.presentation.models.GameScreenCardTabsType
import org.melvorix.renbeno.classic.impl.presentation.views.matchinfo.isExpanded
import resources.ResourceManager
import states.BackgroundState
import states.CardTabsState
import states.GameContentState
import states.GameInfoState
import timeunits.TimeValue
import uimodels.BackgroundStateModel
import uimodels.CardTabsStateModel
import uimodels.GameContentStateModel
import uimodels.GameInfoStateModel
import uimodels.GameVideoStateModel

/**
 * The first flag is true only when the information tab is selected.
 */
fun CardTabsState.toUiModel() = CardTabsStateModel(tabType == GameScreenCardTabsType.INFORMATION, broadcastPosition, identity)

/** The match info once the game's card is known (null before): a followed team is starred, the clock as its badge shows it. */
fun GameInfoState.toUiModel(resourceManager: ResourceManager): GameInfoStateModel? {
    // The function returns null unless the section holds game cards and the card is a score card
    // or a common card. A score card contributes its common part.
    val card = (cardSection as? CardSectionModel.GameCards)?.cardModel ?: return null
    val common = when (card) {
        is ScoreCardModel -> card.common
        is CommonCardModel -> card
        else -> return null
    }
    val favorites = favoriteTeamIds.map { it.teamId }.toSet()
    // A followed team's name is wrapped in the classic_game_favorite_team string. Any other team
    // keeps its plain name.
    fun name(id: Long, name: String) = if (id in favorites) resourceManager.getString(R.string.classic_game_favorite_team, name) else name
    val teams = listOf(name(common.teams.teamOneId(), common.teams.teamOneName()), name(common.teams.teamTwoId(), common.teams.teamTwoName()))
    // The score is shown as "2 : 1". When there is no current score it is an empty string.
    val score = matchScore?.currentScore()?.let { "${it.teamOneScore} : ${it.teamTwoScore}" }.orEmpty()
    // Mapping ifEmpty to null drops an empty clock, which leaves the title alone. A title "2nd
    // half" with minutes 45 and seconds 10 gives "2nd half 45:10". A null timer or a null badge
    // gives "".
    val clock = timer?.let { model ->
        TimeTextFormatter.buildTimeModel(model, false, resourceManager)?.let { badge ->
            listOfNotNull(badge.title, listOfNotNull(badge.hours, badge.minutes, badge.seconds).joinToString(":").ifEmpty { null })
                .joinToString(" ")
        }
    }.orEmpty()
    return GameInfoStateModel(teams.joinToString(" – "), score, clock, common.periodName, matchInfoState.isExpanded())
}

/**
 * The video area is shown only on the broadcasting tab, and only when a video or a zone is
 * available.
 */
fun GameBroadcastModel.toUiModel(cardTabsState: CardTabsState) = GameVideoStateModel(
    videoAvailable = hasVideo,
    zoneAvailable = hasZone,
    shown = cardTabsState.tabType == GameScreenCardTabsType.BROADCASTING && (hasVideo || hasZone),
    position = cardTabsState.broadcastPosition,
)

/** The content as shown: no markets when betting is off in the config. */
fun GameContentState.toUiModel(isBettingDisabled: Boolean) = GameContentStateModel(
    gameId = gameId,
    live = live,
    showBetting = showBetting && !isBettingDisabled,
    showStub = showStub,
    stubLoading = stubLoading,
    stubMillisLeft = when (val time = startTime) {
        is TimeValue.Type.Millis -> time.value
        is TimeValue.Duration -> time.toMillis()
    },
)

/** The background: a special event's own picture, else the sport's, in the night or day look. */
fun BackgroundState.toUiModel(apiEndPoint: ApiEndPoint): BackgroundStateModel {
    val look = if (isNightMode) "night" else "day"
    // A special event's picture takes priority, and its path ignores the night or day look.
    val path = specialEventId?.let { "static/img/android/TopChamps/$it/backgrounds/Game_Screen.png" }
        ?: "static/img/android/sports/$sportId/backgrounds/$look.png"
    // Trailing slashes are trimmed from the endpoint before one slash is added, so the base gives
    // the same URL whether or not it ends in a slash.
    return BackgroundStateModel(apiEndPoint().trimEnd('/') + "/" + path, isNightMode)
}
