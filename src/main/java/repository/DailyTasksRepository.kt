/*
 * Declares a load-then-observe contract: getAllTasks loads an account's tasks with its auth token,
 * and the observe members expose available, active and history tasks, the time, the info and the
 * state as flows.
 */
package repository

import kotlinx.coroutines.flow.Flow
import models.AvailableTaskModel
import models.DailyTasksInfoModel
import models.HistoryTaskModel
import states.DailyTasksState

/** The user's daily tasks: loaded from the back end for account [accId], kept and observed. */
interface DailyTasksRepository {
    suspend fun getAllTasks(authToken: String, accId: Long)
    fun resetState()
    fun observeAvailableTasks(): Flow<List<AvailableTaskModel>>
    fun observeActiveTasks(): Flow<List<AvailableTaskModel>>
    fun observeHistoryTasks(): Flow<List<HistoryTaskModel>>
    fun isDataLoaded(): Boolean
    fun refresh()
    /**
     * Takes no token and does not suspend, unlike updateStatus below, which takes the auth token
     * and account id.
     */
    fun updateLocalTaskStatus(taskId: Long, status: Int)
    fun clearAll()
    fun observeTime(): Flow<Long>
    fun observeState(): Flow<DailyTasksState>
    /**
     * dateFrom may be null.
     */
    suspend fun getAndUpdateHistoryTasks(authToken: String, accId: Long, dateFrom: Long?): List<HistoryTaskModel>
    suspend fun updateStatus(authToken: String, accId: Long, taskId: Long, status: Int)
    fun observeInfo(): Flow<DailyTasksInfoModel>
}
