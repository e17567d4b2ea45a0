package pow

import apiresult.ApiResult
import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import network.ServiceGenerator
import retrofit2.http.GET
import java.security.MessageDigest

/**
 * Gets a proof-of-work task from the back end and solves it: the answer is the first number whose
 * SHA-256 of task and number, in hex, starts with the task's count of zeros.
 */
class GetPowUseCase(private val serviceGenerator: ServiceGenerator) {

    suspend operator fun invoke(): PowWrapper {
        val task = serviceGenerator.getService(PowApi::class).getTask().extractValue()
        val prefix = "0".repeat(task.difficulty)
        val digest = MessageDigest.getInstance("SHA-256")
        val answer = generateSequence(0L) { it + 1 }
            .first { n -> digest.digest((task.task + n).toByteArray()).joinToString("") { "%02x".format(it) }.startsWith(prefix) }
        return PowWrapper(task.task, answer.toString())
    }

    /** The back end's proof-of-work endpoint. */
    interface PowApi {
        @GET("/Security/v1/PowTask")
        suspend fun getTask(): ApiResult<PowTaskResponse, ErrorsCode>
    }

    data class PowTaskResponse(
        @SerializedName("task") val task: String,
        @SerializedName("difficulty") val difficulty: Int,
    )
}
