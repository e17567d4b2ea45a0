package org.melvorix.renbeno.advanced.impl.presentation.models

import androidx.compose.runtime.r1_2
import team.TeamUiModel
import timer.BadgeModel
import uitext.UiText

/**
 * Two-team card that keeps red card, yellow card and corner counts per team as separate Int
 * fields.
 */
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
    val matchTimerUiModel: r1_2<BadgeModel>,
) : CardInfoGame
