package org.galtalin.aggregator.daily_tasks.impl.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import dailytaskscenarios.SetDailyTaskRefreshScenario
import history.DailyTasksHistoryState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import org.galtalin.aggregator.daily_tasks.impl.domain.scenario.GetDailyTasksHistoryWrapperScenario

/**
 * The daily tasks' screen: it loads the user's tasks again, as the casino page's widget does, and
 * then shows the history screen's state (loading, the three lists, or an error) as it changes.
 */
class DailyTasksViewModel(
    setDailyTaskRefreshScenario: SetDailyTaskRefreshScenario,
    getDailyTasksHistoryWrapperScenario: GetDailyTasksHistoryWrapperScenario,
    dispatchers: CoroutineDispatchers,
) : ViewModel() {

    /** Loading until the refresh is over; a failed refresh leaves the tasks unloaded, which reads as an error. */
    val state: StateFlow<DailyTasksHistoryState> = flow {
        runCatching { setDailyTaskRefreshScenario(true) }.onFailure(Throwable::printStackTrace)
        emitAll(getDailyTasksHistoryWrapperScenario())
    }.flowOn(dispatchers.io).stateIn(viewModelScope, SharingStarted.Eagerly, DailyTasksHistoryState.Loading)
}
