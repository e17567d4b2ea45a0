package org.melvorix.statistic.main.common.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate

/** The statistic screens' part that shows a game's two-team header: its states and its refresh. */
class StatisticViewModelDelegateImpl(private val delegate: TwoTeamHeaderDelegate) : StatisticState {
    /** The header's states, from the game's latest short model. */
    override fun headerState(): Flow<TwoTeamHeaderDelegate.HeaderState> = delegate.getHeaderFlow()

    /** Loads the game's header again from the back end. */
    override suspend fun refreshHeader() = delegate.updateRemoteHeaderData()
}
