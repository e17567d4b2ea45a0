/*
 * Turns the game's details, the chosen team and an open flag into the match line's state, and
 * turns clicks into navigation. getState combines the three flows and, on each emission, remembers
 * the latest details. Clicks that need the game's ids use those remembered details. Until a
 * collected getState has emitted, the team and statistic clicks do not navigate.
 */
package org.melvorix.cyber.game.core.presentation.matchinfo.delegate

import gamemodel.CyberGameDetailsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import matchinfostate.CyberMatchInfoState
import org.melvorix.ui_common.viewmodel.core.ViewModelDelegate

interface CyberMatchInfoViewModel {
    fun teamName(teamName: String)
    fun onTeamClick(teamName: String)
    fun getState(): Flow<CyberMatchInfoState>
    fun onStatisticClick()
    fun onMatchInfoClick()
}

/**
 * The match line: a side's click opens that team's players ([openTeam] with the discipline), the
 * statistic button the game's statistic ([openStatistic] with its discipline), the line itself opens or closes the details.
 */
class CyberMatchInfoViewModelDelegate(
    private val gameDetails: Flow<CyberGameDetailsModel>,
    private val openTeam: (subSportId: Long, teamName: String) -> Unit,
    private val openStatistic: (gameId: Long, sportId: Long, subSportId: Long) -> Unit,
) : ViewModelDelegate() {
    private val selected = MutableStateFlow("")
    private val expanded = MutableStateFlow(false)
    /**
     * Set only inside getState's combine, so it holds the details of the last emitted state.
     */
    private var last: CyberGameDetailsModel? = null

    fun getState(): Flow<CyberMatchInfoState> = combine(gameDetails, selected, expanded) { details, team, open ->
        last = details
        // The score reads, for example, "2 : 1" when scoreOne is 2 and scoreTwo is 1.
        CyberMatchInfoState(details.teamOneName, details.teamTwoName, "${details.scoreOne} : ${details.scoreTwo}", team, open)
    }

    fun teamName(teamName: String) {
        selected.value = teamName
    }

    fun onTeamClick(teamName: String) {
        // The chosen team changes even when no details are known yet and openTeam is not called.
        selected.value = teamName
        last?.let { openTeam(it.subSportId, teamName) }
    }

    fun onStatisticClick() {
        last?.let { openStatistic(it.gameId, it.sportId, it.subSportId) }
    }

    fun onMatchInfoClick() {
        // Each click flips the flag, so two clicks return it to its old value.
        expanded.value = !expanded.value
    }
}
