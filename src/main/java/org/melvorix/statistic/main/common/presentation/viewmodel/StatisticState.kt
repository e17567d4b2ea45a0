package org.melvorix.statistic.main.common.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate

/** A statistic screen's two-team header: its states and its refresh. */
interface StatisticState {
    /** The header's states, from the game's latest short model. */
    fun headerState(): Flow<TwoTeamHeaderDelegate.HeaderState>

    /** Loads the game's header again from the back end. */
    suspend fun refreshHeader()
}
