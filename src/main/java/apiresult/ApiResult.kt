package apiresult

import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException

/**
 * The back end's answer: a value of type [T], or an error whose code is one of [E] (the back end's
 * [ErrorsCode]).
 */
class ApiResult<T, E>(
    @SerializedName("Value") private val value: T?,
    @SerializedName("Error") private val error: String?,
    @SerializedName("ErrorCode") private val errorCode: Int?,
) {
    /** The value; an error answer is thrown as [ServerException] with its code. */
    fun extractValue(): T = value ?: throw ServerException(
        error ?: "Empty answer",
        ErrorsCode.entries.firstOrNull { it.errorCode == errorCode } ?: ErrorsCode.BadRequest,
    )
}
