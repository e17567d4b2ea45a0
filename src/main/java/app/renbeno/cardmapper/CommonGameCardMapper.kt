/*
 * Maps a common game model into a two-team line card. The game's text fields are joined into a
 * dot-separated description. Each team gets its name, its first image and a favorite flag, looked
 * up by team id in the given favorites list. DateFormatter formats the start time using the show24
 * flag, and the timer state is passed on as the same State object.
 */
package app.renbeno.cardmapper

import androidx.compose.runtime.State
import resources.ResourceManager
import gameinfo.CommonGameModel
import favorites.FavoriteTeamModel
import org.melvorix.renbeno.advanced.impl.presentation.models.CardInfoGame
import org.melvorix.renbeno.advanced.impl.presentation.models.CardTwoTeamLineUiModel
import dates.DateFormatter
import strings.ErrorMessageKey
import team.TeamUiModel
import teamcard.TeamCardModel
import timer.BadgeModel
import app.renbeno.mapper2.isFavorite

/**
 * Each non-empty part is appended with ". " after it. For example, period "1st half" and game time
 * "45'" give "1st half. 45'. ", with a trailing space, and all-empty input gives an empty string.
 * Only the timer text is checked with isNotBlank, so whitespace-only timer text is dropped while
 * other whitespace-only parts are kept.
 */
private fun CommonGameModel.buildDescription() = buildString {
    if (periodName().isNotEmpty()) append(periodName() + ". ")
    if (timerText().isNotBlank()) append(timerText() + ". ")
    if (gameTime().isNotEmpty()) append(gameTime() + ". ")
    if (extraInfo().isNotEmpty()) append(extraInfo() + ". ")
    if (comment().isNotEmpty()) append(comment() + ". ")
}

fun CommonGameModel.mapCommonGame(
    matchTimerUiModel: State<BadgeModel?>,
    startMatchTime: DateFormatter.StartMatchTime,
    show24: Boolean,
    resourceManager: ResourceManager,
    favoriteModelList: List<FavoriteTeamModel>,
): CardTwoTeamLineUiModel {
    // Each favorite flag comes from matching that team's id against favoriteModelList.
    val playerOneFavorite = favoriteModelList.isFavorite(teams().teamOneId())
    val playerTwoFavorite = favoriteModelList.isFavorite(teams().teamTwoId())
    // Each team's name model takes the first team image as its name, or an empty string when there
    // are no images. The score slot holds the resource string for ErrorMessageKey.vs in place of
    // numbers.
    return CardTwoTeamLineUiModel(
        type = CardInfoGame.Type.COMMON,
        matchDescription = buildDescription(),
        teamOne = TeamCardModel(
            title = teams().teamOneName(),
            gameName = TeamUiModel.TeamNameUiModel(name = teamOneImages().firstOrNull().orEmpty(), isFavorite = playerOneFavorite),
            teamId = teams().teamOneId(),
        ),
        teamTwo = TeamCardModel(
            title = teams().teamTwoName(),
            gameName = TeamUiModel.TeamNameUiModel(name = teamTwoImages().firstOrNull().orEmpty(), isFavorite = playerTwoFavorite),
            teamId = teams().teamTwoId(),
        ),
        matchPeriodInfo = DateFormatter.formatDateStart(show24, startMatchTime),
        matchTimerUiModel = matchTimerUiModel,
        score = resourceManager.getString(ErrorMessageKey.vs)
    )
}
