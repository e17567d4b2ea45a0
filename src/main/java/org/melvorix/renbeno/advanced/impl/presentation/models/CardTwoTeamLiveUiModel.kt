/*
 * Holds display data for a live two-team card. Score, description and period are UiText, there are
 * red-card, yellow-card and corner counts for each team, and the timer badge sits in observable
 * Compose State.
 */
package org.melvorix.renbeno.advanced.impl.presentation.models

import androidx.compose.runtime.State
import team.TeamUiModel
import timer.BadgeModel
import uitext.UiText

data class CardTwoTeamLiveUiModel(
    override val type: CardInfoGame.Type,
    val teamOne: TeamUiModel,
    val teamTwo: TeamUiModel,
    val score: UiText,
    val teamOneRedCards: Int,
    val teamTwoRedCards: Int,
    val teamOneYellowCards: Int,
    val teamTwoYellowCards: Int,
    val teamOneCorners: Int,
    val teamTwoCorners: Int,
    val matchDescription: UiText,
    val matchPeriodInfo: UiText,
    val matchTimerUiModel: State<BadgeModel?>,
) : CardInfoGame
