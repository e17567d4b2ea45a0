package datasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import models.AvailableTaskModel
import org.galtalin.aggregator.daily_tasks.api.domain.model.TaskStatus
import models.DailyTasksInfoModel
import models.HistoryTaskModel
import states.DailyTasksState

/**
 * The user's daily tasks as last loaded, kept while the app runs, and where their loading and
 * status changes stand. A list is null until it is first set.
 */
class DailyTasksLocalDataSource {
    private val available = MutableStateFlow<List<AvailableTaskModel>?>(null)
    private val active = MutableStateFlow<List<AvailableTaskModel>?>(null)
    private val history = MutableStateFlow<List<HistoryTaskModel>?>(null)
    private val state = MutableStateFlow<DailyTasksState>(DailyTasksState.Idle)

    @Volatile
    private var dataLoaded = false

    fun startLoading() {
        state.value = DailyTasksState.Loading
    }

    fun finishLoading() {
        dataLoaded = true
        state.value = DailyTasksState.Loaded
    }

    fun onLoadingError() {
        dataLoaded = false
        state.value = DailyTasksState.LoadingError
    }

    fun setAvailableTasks(tasks: List<AvailableTaskModel>) {
        available.value = tasks
    }

    fun setActiveTasks(tasks: List<AvailableTaskModel>) {
        active.value = tasks
    }

    fun setHistoryTasks(tasks: List<HistoryTaskModel>) {
        history.value = tasks
    }

    fun getAvailableTasks(): Flow<List<AvailableTaskModel>?> = available

    fun getActiveTasks(): Flow<List<AvailableTaskModel>?> = active

    fun getHistoryTasks(): Flow<List<HistoryTaskModel>?> = history

    fun isDataLoaded(): Boolean = dataLoaded

    /** Marks the lists out of date, for the screens to load them again. */
    fun refresh() {
        state.value = DailyTasksState.RefreshRequired
    }

    fun resetState() {
        state.value = DailyTasksState.Idle
    }

    /** Moves task [taskId] to the list its new [status] belongs to: active, or available. */
    fun updateTaskStatus(taskId: Long, status: Int) {
        val task = (available.value.orEmpty() + active.value.orEmpty()).firstOrNull { it.id == taskId } ?: return
        val changed = task.copy(status = TaskStatus.fromValue(status))
        available.value = available.value.orEmpty().filterNot { it.id == taskId }
            .let { if (changed.status == TaskStatus.NONE) it + changed else it }
        active.value = active.value.orEmpty().filterNot { it.id == taskId }
            .let { if (changed.status == TaskStatus.ACTIVE) it + changed else it }
    }

    fun onStatusUpdateStarted() {
        state.value = DailyTasksState.StatusUpdating
    }

    fun onStatusUpdated() {
        state.value = DailyTasksState.StatusUpdated
    }

    fun onStatusUpdateError(throwable: Throwable) {
        state.value = DailyTasksState.StatusUpdateError(throwable)
    }

    fun clearAll() {
        available.value = null
        active.value = null
        history.value = null
        dataLoaded = false
        state.value = DailyTasksState.Idle
    }

    /** When the first active task ends, in seconds since the epoch; 0 while none is active. */
    fun getTimeFlow(): Flow<Long> = active.map { tasks -> tasks.orEmpty().minOfOrNull { it.finishTime } ?: 0L }

    fun getStateFlow(): Flow<DailyTasksState> = state

    fun getInfoFlow(): Flow<DailyTasksInfoModel> = combine(available, active, history) { a, b, c ->
        DailyTasksInfoModel(a.orEmpty().size, b.orEmpty().size, c.orEmpty().size)
    }
}
