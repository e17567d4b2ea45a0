/*
 * Holds display data for a two-team card: match description, period, score text and both teams.
 * The timer badge sits in Compose State, so it can change without a new model.
 */
package org.melvorix.renbeno.advanced.impl.presentation.models

import androidx.compose.runtime.State
import team.TeamUiModel
import timer.BadgeModel

data class CardTwoTeamLineUiModel(
    override val type: CardInfoGame.Type,
    val matchDescription: String,
    val teamOne: TeamUiModel,
    val teamTwo: TeamUiModel,
    val matchPeriodInfo: String,
    val matchTimerUiModel: State<BadgeModel?>,
    val score: String,
) : CardInfoGame
