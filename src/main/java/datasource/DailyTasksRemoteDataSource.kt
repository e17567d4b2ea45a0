package datasource

import network.ServiceGenerator
import org.galtalin.aggregator.daily_tasks.impl.data.api.DailyTasksApi
import org.galtalin.aggregator.daily_tasks.impl.data.api.DailyTasksResponse
import org.galtalin.aggregator.daily_tasks.impl.data.api.TaskStatusRequest

/** The daily tasks' requests to the back end through [DailyTasksApi]. */
class DailyTasksRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    private val api: DailyTasksApi get() = serviceGenerator.getService(DailyTasksApi::class)

    suspend fun getAvailableTasks(token: String, accId: Long, lng: String, refId: Int, groupId: Int): DailyTasksResponse =
        api.getTasks(token, "Available", accId, lng, refId, groupId, null)

    suspend fun getActiveTasks(token: String, accId: Long, lng: String, refId: Int, groupId: Int): DailyTasksResponse =
        api.getTasks(token, "Active", accId, lng, refId, groupId, null)

    suspend fun getHistoryTasks(token: String, accId: Long, lng: String, refId: Int, groupId: Int, dateFrom: Long?): DailyTasksResponse =
        api.getTasks(token, "History", accId, lng, refId, groupId, dateFrom)

    /** Asks the back end to set task [taskId]'s status; its refusal is thrown as a ServerException. */
    suspend fun updateStatus(token: String, accId: Long, taskId: Long, status: Int) {
        api.updateStatus(token, TaskStatusRequest(accId, taskId, status)).extractValue()
    }
}
