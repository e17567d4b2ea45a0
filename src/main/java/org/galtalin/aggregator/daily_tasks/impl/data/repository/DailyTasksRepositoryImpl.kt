/*
 * Fetches daily task lists from a remote source and caches them in a local data source, which
 * exposes them as flows. Each remote read adds language, ref id and group id from the
 * request-params source, then maps the returned tasks one by one and drops any that fail to map.
 * getAllTasks loads three lists together and drives the local loading state, while the
 * getAndUpdate methods replace a single cached list without touching that state. Most other
 * methods delegate straight to the local source, which holds the shared state that observers read.
 */
package org.galtalin.aggregator.daily_tasks.impl.data.repository

import requestparams.RequestParamsDataSource
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import org.melvorix.uikit.utils.debounce.Interval
import coroutines.CoroutineDispatchers
import datasource.DailyTasksLocalDataSource
import datasource.DailyTasksRemoteDataSource
import repository.DailyTasksRepository
import models.AvailableTaskModel
import models.DailyTasksInfoModel
import models.HistoryTaskModel
import states.DailyTasksState
import mappers.toHistoryTaskModel
import mappers.toTaskModel

internal class DailyTasksRepositoryImpl(
    private val dailyTasksRemoteDataSource: DailyTasksRemoteDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val dailyTaskLocalDataSource: DailyTasksLocalDataSource,
    private val dispatchers: CoroutineDispatchers
) : DailyTasksRepository {

    // Loads all task lists in parallel and stores them locally; on failure the stored lists are cleared.
    override suspend fun getAllTasks(authToken: String, accId: Long) {
        try {
            coroutineScope {
                // startLoading runs before any request, so the local state shows loading until
                // finishLoading or onLoadingError is reached.
                dailyTaskLocalDataSource.startLoading()
                val availableTasksDeferred = async(dispatchers.io()) {
                    getAvailableTasks(authToken, accId)
                }
                val activeTasksDeferred = async(dispatchers.io()) {
                    getActiveTasks(authToken, accId)
                }
                val historyTasksDeferred = async(dispatchers.io()) {
                    // A null dateFrom passes no start date to the history request.
                    getHistoryTasks(authToken, accId, null)
                }
                // All three awaits finish before any list is stored. If one request throws, await
                // rethrows it, coroutineScope cancels the other requests and fails, and the catch
                // below runs, so a partly loaded set is never written.
                val availableTasks = availableTasksDeferred.await()
                val activeTasks = activeTasksDeferred.await()
                val historyTasks = historyTasksDeferred.await()
                dailyTaskLocalDataSource.setAvailableTasks(availableTasks)
                dailyTaskLocalDataSource.setActiveTasks(activeTasks)
                dailyTaskLocalDataSource.setHistoryTasks(historyTasks)
                // The Interval.INTERVAL_600 pause keeps the loading state for that delay after the
                // lists are stored and before finishLoading is called.
                delay(Interval.INTERVAL_600.delay)
                dailyTaskLocalDataSource.finishLoading()
            }
        } catch (throwable: Throwable) {
            // The lists are emptied before onLoadingError, so observers see empty lists, not stale
            // ones, together with the error state.
            dailyTaskLocalDataSource.setActiveTasks(emptyList())
            dailyTaskLocalDataSource.setAvailableTasks(emptyList())
            dailyTaskLocalDataSource.setHistoryTasks(emptyList())
            dailyTaskLocalDataSource.onLoadingError()
        }
    }

    override fun resetState() = dailyTaskLocalDataSource.resetState()

    override fun observeAvailableTasks(): Flow<List<AvailableTaskModel>> {
        // Null emissions from the local source are dropped, so collectors receive only lists; the
        // same holds for the other two observe methods.
        return dailyTaskLocalDataSource.getAvailableTasks().filterNotNull()
    }

    override fun observeActiveTasks(): Flow<List<AvailableTaskModel>> {
        return dailyTaskLocalDataSource.getActiveTasks().filterNotNull()
    }

    override fun observeHistoryTasks(): Flow<List<HistoryTaskModel>> {
        return dailyTaskLocalDataSource.getHistoryTasks().filterNotNull()
    }

    override fun isDataLoaded(): Boolean {
        return dailyTaskLocalDataSource.isDataLoaded()
    }

    override fun refresh() {
        dailyTaskLocalDataSource.refresh()
    }

    /**
     * Changes only the cached copy; no remote call is made.
     */
    override fun updateLocalTaskStatus(taskId: Long, status: Int) {
        dailyTaskLocalDataSource.updateTaskStatus(taskId, status)
    }

    override fun clearAll() {
        dailyTaskLocalDataSource.clearAll()
    }

    override fun observeTime(): Flow<Long> {
        return dailyTaskLocalDataSource.getTimeFlow()
    }

    override fun observeState(): Flow<DailyTasksState> {
        return dailyTaskLocalDataSource.getStateFlow()
    }

    /**
     * Nothing is caught here, so a failed fetch reaches the caller and leaves the stored history
     * unchanged.
     */
    override suspend fun getAndUpdateHistoryTasks(authToken: String, accId: Long, dateFrom: Long?): List<HistoryTaskModel> {
        val history = getHistoryTasks(authToken, accId, dateFrom)
        dailyTaskLocalDataSource.setHistoryTasks(history)
        return history
    }

    override suspend fun updateStatus(
        authToken: String,
        accId: Long,
        taskId: Long,
        status: Int
    ) {
        // An exception from onStatusUpdateStarted, the remote call, onStatusUpdated or refresh
        // goes to onStatusUpdateError instead of the caller. refresh runs only after the remote
        // update and onStatusUpdated succeed.
        try {
            dailyTaskLocalDataSource.onStatusUpdateStarted()
            dailyTasksRemoteDataSource.updateStatus(authToken, accId, taskId, status)
            dailyTaskLocalDataSource.onStatusUpdated()
            refresh()
        } catch (throwable: Throwable) {
            dailyTaskLocalDataSource.onStatusUpdateError(throwable)
        }
    }

    override fun observeInfo(): Flow<DailyTasksInfoModel> {
        return dailyTaskLocalDataSource.getInfoFlow()
    }

    /**
     * Unlike getAllTasks, this changes no loading state and catches nothing, so a failed fetch
     * leaves the stored list as it was.
     */
    suspend fun getAndUpdateAvailableTasks(authToken: String, accId: Long): List<AvailableTaskModel> {
        val tasks = getAvailableTasks(authToken, accId)
        dailyTaskLocalDataSource.setAvailableTasks(tasks)
        return tasks
    }

    suspend fun getAndUpdateActiveTasks(authToken: String, accId: Long): List<AvailableTaskModel> {
        val tasks = getActiveTasks(authToken, accId)
        dailyTaskLocalDataSource.setActiveTasks(tasks)
        return tasks
    }

    /**
     * A null tasks field gives an empty list. Each item is mapped inside runCatching, so an item
     * whose toTaskModel throws is skipped: five items with one bad one yield four. Errors from the
     * remote call or extractValue are not caught here.
     */
    suspend fun getAvailableTasks(authToken: String, accId: Long): List<AvailableTaskModel> {
        return dailyTasksRemoteDataSource.getAvailableTasks(
            authToken,
            accId,
            requestParamsDataSource.getLanguage(),
            requestParamsDataSource.getRefId(),
            requestParamsDataSource.getGroupId(),
        ).extractValue().tasks?.mapNotNull {
            runCatching {
                it.toTaskModel()
            }.getOrNull()
        } ?: emptyList()
    }

    /**
     * Same mapping as getAvailableTasks, for the active list, which uses the same model type.
     */
    suspend fun getActiveTasks(authToken: String, accId: Long): List<AvailableTaskModel> {
        return dailyTasksRemoteDataSource.getActiveTasks(
            authToken,
            accId,
            requestParamsDataSource.getLanguage(),
            requestParamsDataSource.getRefId(),
            requestParamsDataSource.getGroupId(),
        ).extractValue().tasks?.mapNotNull {
            runCatching {
                it.toTaskModel()
            }.getOrNull()
        } ?: emptyList()
    }

    suspend fun getHistoryTasks(
        authToken: String,
        accId: Long,
        dateFrom: Long?
    ): List<HistoryTaskModel> {
        // dateFrom is passed as given, null included; items whose toHistoryTaskModel throws are
        // dropped, and a null tasks field gives an empty list.
        return dailyTasksRemoteDataSource.getHistoryTasks(
            authToken,
            accId,
            requestParamsDataSource.getLanguage(),
            requestParamsDataSource.getRefId(),
            requestParamsDataSource.getGroupId(),
            dateFrom,
        ).extractValue().tasks?.mapNotNull {
            runCatching {
                it.toHistoryTaskModel()
            }.getOrNull()
        } ?: emptyList()
    }
}
