package responses

import com.google.gson.annotations.SerializedName

/** The games back end's answer envelope: whether it succeeded, the value, or the error's text. */
open class BaseResponse<T>(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("value") private val value: T? = null,
    @SerializedName("error") val error: String? = null,
) {
    /** The value; null when the answer carries none. */
    fun getValue(): T? = value

    /** The value of a successful answer; fails with the back end's error otherwise. */
    fun extractValue(): T = value?.takeIf { success } ?: throw IllegalStateException(error ?: "Empty answer")
}
