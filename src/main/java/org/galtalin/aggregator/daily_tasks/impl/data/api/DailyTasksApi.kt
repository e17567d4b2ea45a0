package org.galtalin.aggregator.daily_tasks.impl.data.api

import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The back end's daily tasks of a user's account: available, active, history; a status change. */
interface DailyTasksApi {
    @GET("DailyTasks/{list}")
    suspend fun getTasks(
        @Header("Authorization") token: String,
        @retrofit2.http.Path("list") list: String,
        @Query("accId") accId: Long,
        @Query("lng") lng: String,
        @Query("ref") refId: Int,
        @Query("gr") groupId: Int,
        @Query("dateFrom") dateFrom: Long?,
    ): DailyTasksResponse

    @POST("DailyTasks/UpdateStatus")
    suspend fun updateStatus(@Header("Authorization") token: String, @Body request: TaskStatusRequest): DailyTasksResponse
}

/** A task as the back end sends it. */
data class TaskResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("productId") val productId: Long?,
    @SerializedName("status") val status: Int?,
    @SerializedName("progress") val progress: Int?,
    @SerializedName("target") val target: Int?,
    @SerializedName("finishTime") val finishTime: Long?,
    @SerializedName("prize") val prize: String?,
)

data class TasksValue(@SerializedName("tasks") val tasks: List<TaskResponse>?)

/** The back end's answer: the tasks, or its error. */
data class DailyTasksResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error") val error: String?,
    @SerializedName("value") val value: TasksValue?,
) {
    /** The tasks, or the back end's error as a [ServerException]. */
    fun extractValue(): TasksValue {
        if (!success) throw ServerException(error.orEmpty(), ErrorsCode.BadRequest)
        return value ?: TasksValue(emptyList())
    }
}

data class TaskStatusRequest(
    @SerializedName("accId") val accId: Long,
    @SerializedName("taskId") val taskId: Long,
    @SerializedName("status") val status: Int,
)
