package responses

import com.google.gson.annotations.SerializedName

/** A back-end answer that says whether it succeeded, with its value or its error text. */
data class ResultWrapper<T>(
    @SerializedName("success") val success: Boolean,
    @SerializedName("value") val value: T?,
    @SerializedName("error") val error: String?,
) {
    /** The value; fails with the error text when the call didn't succeed. */
    fun extractValue(): T = value.takeIf { success } ?: throw IllegalStateException(error ?: "Empty answer")
}
